/*
 * Supplies the fragments for a tabbed pager: the tab count is fixed at construction and returned
 * by getCount, and getItem builds a new Marks, Country or Search fragment for positions 0, 1 and
 * 2.
 */
package com.raldelor.android.carologia;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

// This is the Adapter being used to display the tab contents
public class PagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;
    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment=null;
        // Any position outside 0 to 2 leaves the fragment null.
        switch (position) {
            case 0:
                fragment = new Marks();
                break;
            case 1:
                fragment = new Country();
                break;
            case 2:
                fragment = new Search();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
