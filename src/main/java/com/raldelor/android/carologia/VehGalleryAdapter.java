/*
 * Shows gallery thumbnails from a JSON array of image URL strings, which arrives as one string.
 * The item count comes from parsing that string. getView parses it again to turn the entry at each
 * position into a smaller-image URL. Picasso loads that URL into the cell's image view, and a
 * progress bar reflects the result of the load. Cells are reused through a holder stored in the
 * view's tag.
 */
package com.raldelor.android.carologia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;

public class VehGalleryAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Raw JSON array text. It is never cached in parsed form, so every count and every cell parses
     * it again.
     */
    private String arrstring = "";

    VehGalleryAdapter(Context c, String result) {
        this.mContext = c;
        this.arrstring = result;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Caches a cell's child views in the cell's tag, so a reused cell skips the view lookups.
     */
    public static class ViewHolder {
        ImageAdapter imageView;
        ProgressBar progressbar;

    }

    public String getMyURLswipe() {
        return arrstring;
    }

    /**
     * Yields 0 for a null, empty or unparsable string, and the view then shows no cells.
     */
    private int getArrayLength() {

        int len = 0;

        if (arrstring != null && !arrstring.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(arrstring);
                len = jsonArray.length();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return len;
    }

    private String getMysmallURL(int position) {

        String smallurl = null;


        try {
            JSONArray jsonArray = new JSONArray(arrstring);

            // Every "gallery" becomes "gallery_200" and every space becomes %20. For example,
            // a/gallery/b c.jpg turns into a/gallery_200/b%20c.jpg.
            smallurl = ((String) jsonArray.get(position)).replaceAll("gallery", "gallery_200").replace(" ", "%20");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return smallurl;
    }

    @Override
    public int getCount() {
        return getArrayLength();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        String smallurlgal = getMysmallURL(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.vehgal_adapter, null);
            holder.imageView = (ImageAdapter) convertView.findViewById(R.id.imageView);
            holder.progressbar = (ProgressBar) convertView.findViewById(R.id.pbar);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }


        // With no URL, no load is started for this cell, and a recycled cell is cleared.
        if (smallurlgal != null && !smallurlgal.isEmpty()) {

            // The callbacks run after this method returns, so they capture a final copy of the
            // holder.
            final ViewHolder holder1 = holder;

            Picasso.with(mContext)
                    .load(smallurlgal)
                    .into(holder.imageView, new Callback() {
                        // Hides the progress bar once the image is shown. On error the bar is set
                        // visible again.
                        @Override
                        public void onSuccess() {
                            holder1.progressbar.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onError() {
                            holder1.progressbar.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        return convertView;
    }
}
