CREATE TABLE country (countryId INTEGER PRIMARY KEY, countryName TEXT, iso3code TEXT);
CREATE TABLE marks (markId INTEGER PRIMARY KEY, markName TEXT, markPct TEXT, countryId INTEGER);
CREATE TABLE models (mark INTEGER, model TEXT, image TEXT);
CREATE TABLE vehicleStyle (styleName TEXT);
CREATE TABLE vehicle2 (make TEXT, model TEXT, year INTEGER, alias TEXT, vehicleStyle TEXT, engineSize REAL, styleId TEXT, vehicleType TEXT, vehicleCategory TEXT, drivenWheels TEXT, transmissionType TEXT, transmissionGears INTEGER, whereBuilt TEXT, curbWeight INTEGER, numberOfDoors INTEGER, mpgCity INTEGER, mpgHighWay INTEGER, mpgCombined INTEGER, engineCylinder INTEGER, engineForcedInduction TEXT, engineFuelType TEXT);
