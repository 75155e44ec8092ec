package com.raldelor.android.carologia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image of a gallery grid cell, that Picasso loads a thumbnail into.
 */
public class ImageAdapter extends ImageView {

    /**
     * The layout inflater calls this two-argument form for views declared in XML.
     */
    public ImageAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
