/*
 * Pager adapter that shows full-size images whose URLs come from one JSON array string. Each page
 * inflates swipe_pager, has Picasso load the URL for its position into a zoomable image view, and
 * hides that page's progress bar once the load succeeds. The JSON text is parsed again on every
 * URL or length request, so the page count and each URL always come straight from the string given
 * to the constructor.
 */
package com.raldelor.android.carologia;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;

public class FullImageSwiper extends PagerAdapter {
    private Context context;
    private String arrimages;

    LayoutInflater mLayoutInflater;

    public FullImageSwiper(String arrimages, Context context) {
        this.arrimages = arrimages;
        this.context = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getMyURL(int position)
    {
        // If the string is not a valid array, or the position is past its end, a JSONException is
        // thrown and caught, and the empty URL is returned.
        String url = "";
        JSONArray arr = null;
        try {
            arr = new JSONArray(arrimages);
            url = (String) arr.get(position);
            // Only spaces are percent-encoded. For example, "a b.jpg" becomes "a%20b.jpg", and
            // other characters pass through unchanged.
            url = url.replaceAll(" ", "%20");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return  url;
    }
    public int getArrayLength()
    {
        // Text that does not parse as a JSON array gives a length of 0, so the pager shows no
        // pages.
        int len=0;
        JSONArray arr = null;
        try {
            arr = new JSONArray(arrimages);
            len = arr.length();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  len;
    }
    @Override
    public int getCount() {
        return getArrayLength();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough
        // to match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.swipe_pager, container, false);

        // Each page keeps its own views, so the callback below touches its own page's bar.
        final TouchImageZoom imageView = (TouchImageZoom) itemView.findViewById(R.id.image);
        // The callback uses this page's own bar, so the result of each load only changes the
        // indicator on its own page.
        final ProgressBar progressfullimage = (ProgressBar) itemView.findViewById(R.id.progressfullimage);
        Picasso.with(context).load(getMyURL(position)).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                progressfullimage.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError() {
                // When a load fails, the bar is left visible, so that page keeps showing its
                // loading indicator.
                progressfullimage.setVisibility(View.VISIBLE);
            }
        });
        // The pager expects instantiateItem to attach the page view to the container itself before
        // returning it.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView from instantiateItem when the pager lets go of a page outside the
        // range it keeps.
        container.removeView((View) object);
    }
}
