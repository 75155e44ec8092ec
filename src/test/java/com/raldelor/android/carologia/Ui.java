/*
 * Helpers that drive the app's activities under Robolectric, the way a user would. The start
 * helper takes an activity through its setup lifecycle, and the launch helper starts MainActivity
 * from a launcher intent. After a tap, next starts whichever activity that tap asked for. Every
 * helper that changes the UI drains the main looper before it returns, so posted work is done
 * before a test reads views. Text is found by a depth-first walk over visible views, and tapRow
 * climbs from a matched text up to the list row that holds it.
 */
package com.raldelor.android.carologia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens and taps them as a user does. */
final class Ui {

    /**
     * Runs every task queued on the main looper, so that work posted by a lifecycle step or a
     * click has finished.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup() runs the activity through create, start, resume and visible before get() returns
        // it.
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    static MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        return start(MainActivity.class, launcher);
    }

    /** The activity that the last tap started, run. */
    @SuppressWarnings("unchecked")
    static Activity next() throws ClassNotFoundException {
        // This call consumes the recorded intent. If the last tap started nothing, the intent is
        // null and the next line throws a NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Loads the class named by the intent's explicit component. The cast to Activity is
        // unchecked.
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static String title(Activity activity) {
        // A ClassCastException is thrown here unless the activity is an AppCompatActivity.
        return ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString();
    }

    /** Taps the row of a list that holds the text, and runs the activity that it starts. */
    static Activity tapRow(Activity activity, int list, String text) throws ClassNotFoundException {
        View view = text(activity.findViewById(list), text);
        // Climbs until the parent is the list itself, so that the tapped view is the whole row,
        // whose click starts the next screen, rather than the inner TextView.
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        tap(view);
        return next();
    }

    static void tapTab(Activity activity, int position) {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        // The TabLayout's first child holds one view per tab, so position counts tabs from 0.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }

    static Activity details(String mark, String model, String alias) throws ClassNotFoundException {
        // Goes from the launch screen's mark list to the model list and then to the alias list,
        // starting a new activity at each step. A text shown more than once matches its first
        // occurrence.
        return tapRow(tapRow(tapRow(launch(), R.id.mark_recview, mark), R.id.mtrec_view, model), R.id.list, alias);
    }

    /** Remakes the views of the activity's fragments, which stay, as when a fragment comes back to the screen. */
    static void remakeViews(Activity activity) {
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        // Detaching destroys the fragment's view and attaching rebuilds it. commitNow runs each
        // transaction at once, so the detach is finished before the attach.
        for (Fragment fragment : fragments.getFragments()) {
            fragments.beginTransaction().detach(fragment).commitNow();
            fragments.beginTransaction().attach(fragment).commitNow();
        }
        idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The texts of the shown text views under root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(root)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * Returns the first match in textViews order, which is depth-first. On no match, the error
     * lists every shown text.
     */
    static TextView text(View root, String text) {
        for (TextView view : textViews(root)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no text " + text + " in " + texts(root));
    }

    static List<TextView> textViews(View view) {
        List<TextView> views = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, because the walk never reaches its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return views;
        }
        // TextViews with empty text are skipped. Subclasses such as Button also count as
        // TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            // Visits a parent before its children, and the children in index order, which gives
            // the layout order that texts reports.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(textViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }
}
