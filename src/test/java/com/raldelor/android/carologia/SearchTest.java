/*
 * Drives the launcher's Search tab: the spinners for mark, model, years and body type, the engine
 * size fields, and the Clear and Search buttons. search fills the form and returns the next
 * Activity intent that was started. found reduces that to the aliases in its searchresult extra,
 * or to the toast text when no Activity was started. The expected lists fix both which aliases
 * match and the order they come in.
 */
package com.raldelor.android.carologia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static Activity searchTab() {
        Activity main = Ui.launch();
        Ui.tapTab(main, 2);
        return main;
    }

    private static List<String> items(Activity activity, int spinner) {
        // Every adapter item is read, including the prompt at index 0, such as Marks or From.
        SpinnerAdapter adapter = ((Spinner) activity.findViewById(spinner)).getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    /**
     * Selects by the item's index among the texts that items returns, so the text must match one
     * item exactly.
     */
    private static void choose(Activity activity, int spinner, String item) {
        ((Spinner) activity.findViewById(spinner)).setSelection(items(activity, spinner).indexOf(item));
        Ui.idle();
    }

    private static boolean shown(Activity activity, int view) {
        return activity.findViewById(view).getVisibility() == View.VISIBLE;
    }

    /** Fills the form with the criteria that are not null and taps Search. */
    private static Intent search(String mark, String model, String from, String to, String style, String sizeFrom, String sizeTo) {
        Activity search = searchTab();
        choose(search, R.id.mark_search, mark);
        // The mark is always chosen; the other spinners are set only for non-null arguments, so a
        // null leaves that spinner on its prompt.
        Object[][] choices = {{R.id.model_search, model}, {R.id.year_from, from}, {R.id.year_to, to}, {R.id.vehstyle, style}};
        for (Object[] choice : choices) {
            if (choice[1] != null) {
                choose(search, (Integer) choice[0], (String) choice[1]);
            }
        }
        ((TextView) search.findViewById(R.id.engsize_from)).setText(sizeFrom);
        ((TextView) search.findViewById(R.id.engsize_to)).setText(sizeTo);
        Ui.tap(search.findViewById(R.id.searchButton));
        // Null when the tap started no Activity, which found then reads as a toast.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<String> found(String mark, String model, String from, String to, String style, String sizeFrom, String sizeTo) {
        Intent result = search(mark, model, from, to, style, sizeFrom, sizeTo);
        // The trimmed toast text is wrapped in a one-item list, so both outcomes compare the same
        // way.
        return result == null ? Arrays.asList(ShadowToast.getTextOfLatestToast().trim()) : result.getStringArrayListExtra("searchresult");
    }

    @Test
    public void searchFormFollowsItsControls() {
        Activity search = searchTab();
        assertEquals(Arrays.asList("Marks", "Audi", "BMW", "Ford", "Honda", "Hyundai", "Kia"), items(search, R.id.mark_search));
        assertEquals(Arrays.asList("Body Type", "Sedan", "SUV", "Coupe", "Hatchback"), items(search, R.id.vehstyle));
        assertEquals(Arrays.asList("From", "2015", "2016", "2017"), items(search, R.id.year_from));
        // The model, year and engine size controls start hidden and Clear starts disabled.
        // Choosing a mark reveals the model spinner and enables Clear.
        assertFalse(shown(search, R.id.model_search) || shown(search, R.id.year_from) || shown(search, R.id.engsize_from));
        assertFalse(search.findViewById(R.id.clearButton).isEnabled());

        choose(search, R.id.mark_search, "Honda");
        assertTrue(shown(search, R.id.model_search) && shown(search, R.id.model_arrow) && search.findViewById(R.id.clearButton).isEnabled());
        assertEquals(Arrays.asList("Models", "Civic", "Accord"), items(search, R.id.model_search));
        Ui.tap(search.findViewById(R.id.year));
        assertTrue(shown(search, R.id.year_from));
        choose(search, R.id.year_from, "2015");
        assertTrue(shown(search, R.id.year_to));
        // With 2015 chosen as From, To offers the later years, newest first.
        assertEquals(Arrays.asList("To", "2017", "2016"), items(search, R.id.year_to));
        Ui.tap(search.findViewById(R.id.engsize_text));
        assertTrue(shown(search, R.id.engsize_from) && shown(search, R.id.engsize_to));

        choose(search, R.id.vehstyle, "Coupe");
        ((TextView) search.findViewById(R.id.engsize_from)).setText("1.5");
        // Clear puts each spinner back on its prompt at 0, empties the engine field and hides the
        // model spinner again.
        Ui.tap(search.findViewById(R.id.clearButton));
        for (int spinner : new int[]{R.id.vehstyle, R.id.year_from, R.id.mark_search}) {
            assertEquals(0, ((Spinner) search.findViewById(spinner)).getSelectedItemPosition());
        }
        assertEquals("", ((TextView) search.findViewById(R.id.engsize_from)).getText().toString());
        assertFalse(shown(search, R.id.model_search) || search.findViewById(R.id.clearButton).isEnabled());
    }

    @Test
    public void searchOpensModelsOrMatchingAliasesOrSaysWhy() throws Exception {
        Activity search = searchTab();
        Ui.tap(search.findViewById(R.id.searchButton));
        // Searching with no mark only shows a toast.
        assertEquals("Please select car mark first", ShadowToast.getTextOfLatestToast());

        // A mark with no other criteria opens ModelType with markName, rather than a result list.
        Intent models = search("Kia", null, null, null, null, "", "");
        assertEquals(ModelType.class.getName(), models.getComponent().getClassName());
        assertEquals("Kia", models.getStringExtra("markName"));

        // No Kia is a coupe, so a toast is shown instead of a result list.
        assertEquals(Arrays.asList("There is no result"), found("Kia", null, null, null, "Coupe", "", ""));

        // The result intent is started as SearchResult, and tapping a listed alias opens its
        // CarInfo details.
        Activity results = Ui.start(SearchResult.class, search("Honda", null, null, null, "Sedan", "", ""));
        assertEquals(Arrays.asList("Civic LX Sedan", "Accord EX-L V6"), Ui.texts(results.findViewById(R.id.list)));
        Activity details = Ui.tapRow(results, R.id.list, "Accord EX-L V6");
        assertEquals(CarInfo.class, details.getClass());
        assertEquals("Accord EX-L V6", Ui.title(details));
    }

    @Test
    public void eachCriterionAloneAndTogetherNarrowsTheAliases() {
        List<String> a4s = Arrays.asList("A4 2.0T Premium", "A4 1.8T Sedan", "A4 2.0T quattro");
        // A model alone gives all three A4 aliases. The lines after it narrow Audi's aliases by
        // one criterion, or by several together as in the last three.
        assertEquals(a4s, found("Audi", "A4", null, null, null, "", ""));
        assertEquals(a4s.subList(0, 2), found("Audi", null, "2015", null, null, "", ""));
        assertEquals(Arrays.asList("A4 2.0T Premium", "A4 1.8T Sedan", "Q5 3.0T Prestige"), found("Audi", null, "2015", "2016", null, "", ""));
        assertEquals(Arrays.asList("Q5 3.0T Prestige"), found("Audi", null, null, null, "SUV", "", ""));
        assertEquals(Arrays.asList("A4 2.0T Premium", "A4 2.0T quattro"), found("Audi", null, null, null, null, "2", ""));
        assertEquals(Arrays.asList("Q5 3.0T Prestige"), found("Audi", null, null, null, null, "", "3"));
        assertEquals(a4s, found("Audi", null, null, null, null, "1.5", "2.5"));
        // Adding a year to the 1.9 to 2.5 range leaves only one of the three A4s that the 1.5 to
        // 2.5 range kept.
        assertEquals(Arrays.asList("A4 2.0T Premium"), found("Audi", null, "2015", null, null, "1.9", "2.5"));
        // All the criteria at once: model, year range, body type and a lower engine size.
        assertEquals(Arrays.asList("A4 2.0T quattro"), found("Audi", "A4", "2016", "2017", "Sedan", "2", ""));
        assertEquals(Arrays.asList("A4 1.8T Sedan"), found("Audi", null, "2015", null, null, "1.8", ""));
    }
}
