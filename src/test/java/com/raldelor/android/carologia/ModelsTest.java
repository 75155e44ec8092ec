/*
 * Follows the drill-down from a mark to its models, then to a model's years and aliases, then to
 * an alias's details. models is the first step, and the other tests share it. Each step checks the
 * Activity class, its title and its rows or cards.
 */
package com.raldelor.android.carologia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    static Activity models(String mark) throws Exception {
        return Ui.tapRow(Ui.launch(), R.id.mark_recview, mark);
    }

    @Test
    public void tappingAMarkListsItsModelsWithPictures() throws Exception {
        Activity models = models("Audi");

        assertEquals(ModelType.class, models.getClass());
        assertEquals("Audi", Ui.title(models));
        RecyclerView list = (RecyclerView) models.findViewById(R.id.mtrec_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView picture = (ImageView) list.getChildAt(i).findViewById(R.id.image);
            // The shown bitmap was made from another bitmap, which was made from a resource, so
            // the resource id is two shadow steps away. Its entry name, such as a4, identifies the
            // picture.
            int resource = shadowOf(shadowOf(((BitmapDrawable) picture.getDrawable()).getBitmap()).getCreatedFromBitmap()).getCreatedFromResId();
            rows.add(Ui.texts(list.getChildAt(i)).get(0) + " " + models.getResources().getResourceEntryName(resource));
        }
        assertEquals(Arrays.asList("A4 a4", "Q5 q5"), rows);
    }

    @Test
    public void tappingAModelListsItsYearsNewestFirstWithTheirAliases() throws Exception {
        Activity series = Ui.tapRow(models("Honda"), R.id.mtrec_view, "Civic");

        assertEquals(ModelTypeSeries.class, series.getClass());
        assertEquals("Civic", Ui.title(series));
        ListView list = (ListView) series.findViewById(R.id.list);
        // Years come newest first, and each is followed by its aliases.
        assertEquals(Arrays.asList("2016", "Civic EX-T Coupe", "Civic Sport Hatchback", "2015", "Civic LX Sedan"), Ui.texts(list));
        List<Integer> kinds = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            kinds.add(list.getAdapter().getItemViewType(i));
        }
        // Type 1 marks the year headers and 0 the aliases, matching CustomAdapter's TYPE_SEPARATOR
        // and TYPE_ITEM.
        assertEquals(Arrays.asList(1, 0, 0, 1, 0), kinds);
    }

    @Test
    public void tappingAnAliasShowsItsDetailsAndSavesItsStyleId() throws Exception {
        Activity details = Ui.details("Audi", "A4", "A4 1.8T Sedan");

        assertEquals(CarInfo.class, details.getClass());
        assertEquals("A4 1.8T Sedan", Ui.title(details));
        RecyclerView cards = (RecyclerView) details.findViewById(R.id.vehinfo_recview);
        // The first card holds 11 name=value rows and the second holds 4; card sorts them before
        // they are compared.
        assertEquals("General Info: curbWeight=3400, drivenWheels=front wheel drive, mpgCity=25, mpgCombined=28, mpgHighWay=32, "
                + "numberOfDoors=4, transmissionGears=8, transmissionType=AUTOMATIC, vehicleCategory=Luxury, vehicleType=Car, "
                + "whereBuilt=Germany", card(cards.getChildAt(0)));
        assertEquals("Engine: engineCylinder=4, engineForcedInduction=turbocharged, engineFuelType=premium unleaded, engineSize=1.8",
                card(cards.getChildAt(1)));
        // The alias's styleId, here 102, is saved in the MyPrefs preferences under TAG_NAME.
        assertEquals("102", details.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("TAG_NAME", null));
    }

    @Test
    public void detailsShowEachRowOnceWhenRemadeOrRebound() throws Exception {
        Activity details = Ui.details("Audi", "A4", "A4 1.8T Sedan");
        Ui.remakeViews(details);
        RecyclerView cards = (RecyclerView) details.findViewById(R.id.vehinfo_recview);
        // Rebinding every card must not append the same rows a second time.
        cards.getAdapter().notifyDataSetChanged();
        Ui.idle();

        assertEquals(2, cards.getAdapter().getItemCount());
        // 11 and 4 table rows, the same counts of pairs as in the test before.
        assertEquals(11, ((ViewGroup) cards.getChildAt(0).findViewById(R.id.table_layout)).getChildCount());
        assertEquals(4, ((ViewGroup) cards.getChildAt(1).findViewById(R.id.table_layout)).getChildCount());
    }

    /** The card's header, then its name=value rows in name order. */
    private static String card(View card) {
        List<String> texts = Ui.texts(card);
        List<String> rows = new ArrayList<>();
        // The texts after the header come in name and value pairs: indexes 1 and 2, then 3 and 4,
        // and so on. A card is therefore expected to hold an odd number of texts.
        for (int i = 1; i < texts.size(); i += 2) {
            rows.add(texts.get(i) + "=" + texts.get(i + 1));
        }
        // A null comparator sorts in natural String order, so the order of the rows on screen does
        // not matter.
        rows.sort(null);
        return texts.get(0) + ": " + String.join(", ", rows);
    }
}
