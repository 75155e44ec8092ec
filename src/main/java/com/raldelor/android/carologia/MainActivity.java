/*
 * Builds three tabs whose count sizes the PagerAdapter, and links tab and pager both ways, so
 * tapping a tab turns the page and swiping selects the tab.
 */
package com.raldelor.android.carologia;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: the Marks, Country and Search tabs over a pager.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_pager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Marks"));
        tabLayout.addTab(tabLayout.newTab().setText("Country"));
        tabLayout.addTab(tabLayout.newTab().setText("Search"));

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The tab count is read after all three tabs are added, so the adapter gets 3.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
