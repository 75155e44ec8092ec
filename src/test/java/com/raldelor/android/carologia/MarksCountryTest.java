/*
 * Checks the launcher screen: its title, its three tabs kept in step with the pager, and the rows
 * of the Marks and Country lists. It also checks the popups that open when an ISO code or a
 * country is tapped. Rows are compared as the strings that rows builds, so one assertion fixes
 * texts, drawables and order together.
 */
package com.raldelor.android.carologia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarksCountryTest {

    /** Each row's texts, then the names of its logo and flag drawables. */
    static List<String> rows(Activity activity, int list) {
        // Only the children laid out at this moment are read, not every item in the adapter.
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            List<String> parts = Ui.texts(row);
            // The logo is the background of a row view. The flags are compound drawables, read on
            // all four sides of every TextView in the row.
            View logo = row.findViewById(R.id.titlelogo);
            if (logo != null) {
                parts.add(drawable(activity, logo.getBackground()));
            }
            for (TextView view : Ui.textViews(row)) {
                for (Drawable compound : view.getCompoundDrawables()) {
                    parts.add(drawable(activity, compound));
                }
            }
            // Drops the empty strings left by null drawables or empty texts, so the joined row has
            // single spaces, as in "Audi DEU logo_audi germany".
            parts.removeAll(Arrays.asList(""));
            rows.add(String.join(" ", parts));
        }
        return rows;
    }

    private static String drawable(Activity activity, Drawable drawable) {
        // The Robolectric shadow records the resource a drawable was made from, and its entry
        // name, such as logo_audi, is compared instead of pixels.
        return drawable == null ? "" : activity.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
    }

    @Test
    public void startShowsTitleAndThreeTabsOverThePager() {
        MainActivity main = Ui.launch();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);

        assertEquals("Carologia", Ui.title(main));
        assertEquals(Arrays.asList("Marks", "Country", "Search"), Ui.texts(tabs));
        // Tapping tab 2 moves the pager, and moving the pager to 1 selects tab 1, which checks the
        // sync in both directions.
        Ui.tapTab(main, 2);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        Ui.idle();
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void marksTabListsMarksByNameWithLogoCodeAndFlag() {
        MainActivity main = Ui.launch();

        assertEquals(Arrays.asList(
                "Audi DEU logo_audi germany", "BMW DEU logo_bmw germany", "Ford USA logo_ford united_states",
                "Honda JPN logo_honda japan", "Hyundai KOR logo_hyundai south_korea", "Kia KOR logo_kia south_korea"),
                rows(main, R.id.mark_recview));
    }

    @Test
    public void marksAndCountriesAreListedOnceWhenTheirViewsAreRemade() {
        MainActivity main = Ui.launch();
        Ui.remakeViews(main);

        // After the views are rebuilt, the lists still hold 6 marks and 4 countries rather than
        // doubled counts.
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.mark_recview)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.country_rec_view)).getAdapter().getItemCount());
    }

    @Test
    public void tappingACodeOpensTheMarksOfItsCountry() throws Exception {
        MainActivity main = Ui.launch();
        Ui.tap(Ui.text(main.findViewById(R.id.mark_recview), "KOR"));

        Activity popup = Ui.next();
        assertEquals(CountryPopup.class, popup.getClass());
        assertEquals("SOUTH KOREA", Ui.title(popup));
        // The popup lists only that country's marks, with their logos but no code or flag.
        assertEquals(Arrays.asList("Hyundai logo_hyundai", "Kia logo_kia"), rows(popup, R.id.mpopup_view));
    }

    @Test
    public void countryTabListsEachCountryOnceWithItsFlag() {
        MainActivity main = Ui.launch();
        Ui.tapTab(main, 1);

        // Four countries for six marks: Germany and South Korea each appear once, even though two
        // marks share each of them.
        assertEquals(Arrays.asList("GERMANY germany", "JAPAN japan", "SOUTH KOREA south_korea", "UNITED STATES united_states"),
                rows(main, R.id.country_rec_view));
    }

    @Test
    public void tappingACountryOpensItsMarks() throws Exception {
        MainActivity main = Ui.launch();
        Ui.tapTab(main, 1);
        Ui.tap(Ui.text(main.findViewById(R.id.country_rec_view), "UNITED STATES"));

        Activity popup = Ui.next();
        assertEquals(PopUpMarks.class, popup.getClass());
        assertEquals("UNITED STATES", Ui.title(popup));
        // Only Ford belongs to the United States. PopUpMarks is a different Activity from the
        // CountryPopup that a code opens.
        assertEquals(Arrays.asList("Ford logo_ford"), rows(popup, R.id.mpopup_view));
    }
}
