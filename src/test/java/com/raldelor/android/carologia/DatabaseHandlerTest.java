/*
 * Checks DatabaseHandler's queries against the rows that the asset files load, under Robolectric
 * with the application context. The tests cover joined columns, distinct rows, bound where
 * arguments and the grouping by year.
 */
package com.raldelor.android.carologia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
    /**
     * The join that most of these tests use: marks JOIN country USING (countryId).
     */
    private final String[] marksAndCountry = {"marks", "country"};

    @Test
    public void joinKeysRowsByPlainColumnNames() {
        HashMap<String, List<String>> list = db.getMultipleValues(false, marksAndCountry,
                new String[]{"markName", "iso3code"}, "countryId", null, null, null, null, "markName");

        // The lists are row-aligned, so Kia at index 5 of markName pairs with KOR at index 5 of
        // iso3code.
        assertEquals(Arrays.asList("Audi", "BMW", "Ford", "Honda", "Hyundai", "Kia"), list.get("markName"));
        assertEquals(Arrays.asList("DEU", "DEU", "USA", "JPN", "KOR", "KOR"), list.get("iso3code"));
        // The values come back in the ArrayList that toHash creates.
        assertTrue(list.get("iso3code") instanceof java.util.ArrayList);
    }

    @Test
    public void distinctKeepsOneRowPerValue() {
        String[] field = {"countryName"};

        // Without distinct there is one joined row per mark, 6 in all. With distinct, the 4
        // country names remain, in name order.
        assertEquals(6, db.queryJoin(false, marksAndCountry, field, "countryId", null, null, null, null, null, null).get("countryName").size());
        assertEquals(Arrays.asList("germany", "japan", "south_korea", "united_states"),
                db.queryJoin(true, marksAndCountry, field, "countryId", null, null, null, null, "countryName", null).get("countryName"));
    }

    @Test
    public void whereArgumentsFilterRows() {
        // The ? is bound to KOR, which leaves the two Korean marks.
        assertEquals(Arrays.asList("Hyundai", "Kia"), db.queryJoin(false, marksAndCountry, new String[]{"markName"}, "countryId",
                "country.iso3code=?", new String[]{"KOR"}, null, null, "markName", null).get("markName"));
        // The where text is appended to the SQL as given, here with a subquery whose ? is bound to
        // Honda.
        assertEquals(Arrays.asList("Civic", "Accord"), db.rawQueryHashList("models", new String[]{"model"},
                "mark in (SELECT markId FROM marks WHERE markName=?)", new String[]{"Honda"}).get("model"));
    }

    @Test
    public void twoValuesAreGroupedByTheirYear() {
        HashMap<String, List<String>> years = db.getTwoValuesInHash("vehicle2", new String[]{"year", "alias"},
                "make = ? and model = ?", new String[]{"Honda", "Civic"}, null, null, "year");

        // Three rows spread over two years collapse into two keys, with the two 2016 aliases kept
        // in row order.
        assertEquals(2, years.size());
        assertEquals(Arrays.asList("Civic LX Sedan"), years.get("2015"));
        assertEquals(Arrays.asList("Civic EX-T Coupe", "Civic Sport Hatchback"), years.get("2016"));
    }
}
