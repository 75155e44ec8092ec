/*
 * Turns the alias from the "vehInfo" extra into the screen title and passes it on, under the same
 * key in a Bundle, to a two-page adapter that is sized by the tab count.
 */
package com.raldelor.android.carologia;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * Vehicle details of the alias in the "vehInfo" extra: its info and its gallery tabs.
 */
public class CarInfo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_pager);

        String alias = getIntent().getStringExtra("vehInfo");
        setTitle(alias);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Info"));
        tabLayout.addTab(tabLayout.newTab().setText("Gallery"));

        Bundle args = new Bundle();
        args.putString("vehInfo", alias);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new CarInfoPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), args));
        // Listeners run in both directions so the selected tab and the shown page stay in step;
        // drop either one and tapping or swiping would move only one of them.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
