/*
 * Backs a ListView with one flat list in which year headers and aliases are interleaved in the
 * order they were added. The positions of the headers are kept in a separate list, and they decide
 * both the row type and the layout that is inflated for it. Tapping an alias row starts CarInfo
 * with that alias under the "vehInfo" extra, which is the key CarInfo reads.
 */
package com.raldelor.android.carologia;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Year section headers, each followed by its aliases; tapping an alias opens its details.
 */
public class CustomAdapter extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    private List<String> mData = new ArrayList<>();
    /**
     * Holds the positions in mData that are headers. For example, adding header 2016, two aliases,
     * header 2015 and one alias records 0 and 3, which gives the types 1, 0, 0, 1, 0.
     */
    private List<Integer> sectionHeader = new ArrayList<>();
    private LayoutInflater mInflater;

    public CustomAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addItem(String item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void addSectionHeaderItem(String item) {
        mData.add(item);
        // The header is recorded at the index it was just appended at, which stays correct only
        // because entries are only ever appended.
        sectionHeader.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // With two types, the ListView passes getView only a recycled row of the same type, so a
        // reused convertView already has the right layout.
        return 2;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean header = getItemViewType(position) == TYPE_SEPARATOR;
        if (convertView == null) {
            convertView = mInflater.inflate(header ? R.layout.list_header : R.layout.list_item, parent, false);
        }
        final TextView textView = (TextView) convertView.findViewById(R.id.text);
        textView.setText(mData.get(position));

        // Headers get no click listener. An item's listener reads the TextView when it is tapped,
        // so a recycled row sends the text it currently shows.
        if (!header) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent carInfo = new Intent(v.getContext(), CarInfo.class);
                    carInfo.putExtra("vehInfo", textView.getText().toString());
                    v.getContext().startActivity(carInfo);
                }
            });
        }
        return convertView;
    }
}
