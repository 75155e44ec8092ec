INSERT INTO country VALUES (1, 'germany', 'DEU'), (2, 'japan', 'JPN'), (3, 'south_korea', 'KOR'), (4, 'united_states', 'USA');
INSERT INTO marks VALUES (1, 'Audi', 'logo_audi', 1), (2, 'BMW', 'logo_bmw', 1), (3, 'Honda', 'logo_honda', 2), (4, 'Hyundai', 'logo_hyundai', 3), (5, 'Kia', 'logo_kia', 3), (6, 'Ford', 'logo_ford', 4);
INSERT INTO models VALUES (1, 'Q5', 'q5.png'), (1, 'A4', 'a4.png'), (2, 'X3', 'x3.png'), (2, 'M3', 'm3.png'), (3, 'Civic', 'civic.png'), (3, 'Accord', 'accord.png'), (4, 'Tucson', 'tucson.png'), (4, 'Elantra', 'elantra.png'), (5, 'Sportage', 'sportage.png'), (6, 'Mustang', 'mustang.png'), (6, 'Focus', 'focus.png');
INSERT INTO vehicleStyle VALUES ('Sedan'), ('SUV'), ('Coupe'), ('Hatchback');
INSERT INTO vehicle2 VALUES
('Audi', 'A4', 2015, 'A4 2.0T Premium', 'Sedan', 2.0, '101', 'Car', 'Luxury', 'front wheel drive', 'AUTOMATED_MANUAL', 7, 'Germany', 3450, 4, 24, 31, 27, 4, 'turbocharged', 'premium unleaded'),
('Audi', 'A4', 2015, 'A4 1.8T Sedan', 'Sedan', 1.8, '102', 'Car', 'Luxury', 'front wheel drive', 'AUTOMATIC', 8, 'Germany', 3400, 4, 25, 32, 28, 4, 'turbocharged', 'premium unleaded'),
('Audi', 'A4', 2017, 'A4 2.0T quattro', 'Sedan', 2.0, '103', 'Car', 'Luxury', 'all wheel drive', 'AUTOMATED_MANUAL', 7, 'Germany', 3600, 4, 24, 31, 27, 4, 'turbocharged', 'premium unleaded'),
('Audi', 'Q5', 2016, 'Q5 3.0T Prestige', 'SUV', 3.0, '104', 'Car', 'Luxury', 'all wheel drive', 'AUTOMATIC', 8, 'Germany', 4300, 4, 18, 26, 21, 6, 'supercharger', 'premium unleaded'),
('BMW', 'X3', 2016, 'X3 xDrive28i', 'SUV', 2.0, '201', 'Car', 'Luxury', 'all wheel drive', 'AUTOMATIC', 8, 'United States', 4100, 4, 21, 28, 24, 4, 'turbocharged', 'premium unleaded'),
('BMW', 'M3', 2015, 'M3 Sedan', 'Sedan', 3.0, '202', 'Car', 'High-Performance', 'rear wheel drive', 'MANUAL', 6, 'Germany', 3540, 4, 17, 26, 20, 6, 'twin turbo', 'premium unleaded'),
('Honda', 'Civic', 2015, 'Civic LX Sedan', 'Sedan', 1.8, '301', 'Car', 'Compact', 'front wheel drive', 'AUTOMATIC', 5, 'United States', 2800, 4, 30, 39, 33, 4, 'naturally aspirated', 'regular unleaded'),
('Honda', 'Civic', 2016, 'Civic EX-T Coupe', 'Coupe', 1.5, '302', 'Car', 'Compact', 'front wheel drive', 'CVT', 1, 'United States', 2900, 2, 31, 41, 35, 4, 'turbocharged', 'regular unleaded'),
('Honda', 'Civic', 2016, 'Civic Sport Hatchback', 'Hatchback', 1.5, '303', 'Car', 'Compact', 'front wheel drive', 'MANUAL', 6, 'United Kingdom', 2900, 4, 30, 39, 33, 4, 'turbocharged', 'regular unleaded'),
('Honda', 'Accord', 2017, 'Accord EX-L V6', 'Sedan', 3.5, '304', 'Car', 'Midsize', 'front wheel drive', 'AUTOMATIC', 6, 'United States', 3500, 4, 21, 34, 26, 6, 'naturally aspirated', 'regular unleaded'),
('Hyundai', 'Tucson', 2016, 'Tucson Sport', 'SUV', 1.6, '401', 'Car', 'Crossover', 'all wheel drive', 'AUTOMATED_MANUAL', 7, 'South Korea', 3500, 4, 24, 28, 26, 4, 'turbocharged', 'regular unleaded'),
('Hyundai', 'Elantra', 2015, 'Elantra SE', 'Sedan', 1.8, '402', 'Car', 'Compact', 'front wheel drive', 'AUTOMATIC', 6, 'United States', 2700, 4, 28, 38, 32, 4, 'naturally aspirated', 'regular unleaded'),
('Kia', 'Sportage', 2017, 'Sportage LX', 'SUV', 2.4, '501', 'Car', 'Crossover', 'front wheel drive', 'AUTOMATIC', 6, 'South Korea', 3400, 4, 23, 30, 25, 4, 'naturally aspirated', 'regular unleaded'),
('Ford', 'Focus', 2015, 'Focus SE Hatchback', 'Hatchback', 2.0, '601', 'Car', 'Compact', 'front wheel drive', 'AUTOMATED_MANUAL', 6, 'United States', 2900, 4, 27, 37, 31, 4, 'naturally aspirated', 'flex-fuel'),
('Ford', 'Mustang', 2017, 'Mustang GT Coupe', 'Coupe', 5.0, '602', 'Car', 'High-Performance', 'rear wheel drive', 'MANUAL', 6, 'United States', 3700, 2, 15, 25, 19, 8, 'naturally aspirated', 'premium unleaded');
