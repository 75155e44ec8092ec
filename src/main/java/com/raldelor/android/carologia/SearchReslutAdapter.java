package com.raldelor.android.carologia;

import android.content.Context;

/**
 * The aliases that a search found; tapping one opens its details.
 */
public class SearchReslutAdapter extends CustomAdapter {

    /**
     * The rows and their tap to details come unchanged from CustomAdapter.
     */
    public SearchReslutAdapter(Context context) {
        super(context);
    }
}
