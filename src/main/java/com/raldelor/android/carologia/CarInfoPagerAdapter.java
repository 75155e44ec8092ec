/*
 * Builds the pages of a tabbed pager. Position 0 is a VehicleInfo fragment that gets the shared
 * argument bundle, and position 1 is a VehGallery fragment with no arguments. The page count is
 * the tab count the caller passes in.
 */
package com.raldelor.android.carologia;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class CarInfoPagerAdapter extends FragmentStatePagerAdapter {
    private int mNumOfTabs;
    private Bundle args;
    private NetworkInfo activeNetwork;


    /**
     * The same bundle object goes to every VehicleInfo page this adapter creates. The tab count is
     * stored as given. Any position other than 0 or 1 makes getItem return null.
     */
    public CarInfoPagerAdapter(FragmentManager fm, int NumOfTabs, Bundle args) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.args = args;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new VehicleInfo();
                fragment.setArguments(args);
                break;
            case 1:
                fragment = new VehGallery();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged rebuilds the pages
        // instead of keeping the fragments already shown.
        return POSITION_NONE;
    }
}
