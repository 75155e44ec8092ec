/*
 * Full-screen gallery screen. It reads a two-string extra: the JSON array of image URLs and the
 * index to start at. The first goes to FullImageSwiper, and the pager opens on the second.
 */
package com.raldelor.android.carologia;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

public class FullImageView extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fullscreenswipe_view);
        setTitle(getString(R.string.app_name));

        String[] urlposition = getIntent().getStringArrayExtra("urlpositon");

        FullImageSwiper pageradapter =new FullImageSwiper(urlposition[0],getApplicationContext());
        ViewPager viewpager = (ViewPager) findViewById(R.id.image_swiper);
        viewpager.setAdapter(pageradapter);
        // The start index arrives as text, such as "2". Text that is not a number makes parseInt
        // throw NumberFormatException.
        viewpager.setCurrentItem(Integer.parseInt(urlposition[1]));
    }
}
