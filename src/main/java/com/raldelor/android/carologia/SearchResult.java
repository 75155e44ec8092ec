/*
 * Shows the alias list that Search sends under "searchresult", adding each alias to a
 * SearchReslutAdapter on the shared modeltype_series list layout.
 */
package com.raldelor.android.carologia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.util.ArrayList;

public class SearchResult extends AppCompatActivity {

    private ListView mainListView;
    private SearchReslutAdapter mAdapter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        Intent intent =getIntent();

        // The extra is read before super.onCreate; the unchecked cast relies on the sender putting
        // an ArrayList of strings.
        ArrayList<String> myList = (ArrayList<String>)intent.getSerializableExtra("searchresult");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.modeltype_series);

        mainListView = (ListView) findViewById(R.id.list);


        mAdapter = new SearchReslutAdapter(this);

        for(int i=0;i<myList.size();i++) {
            mAdapter.addItem(myList.get(i));
        }
        mainListView.setAdapter(mAdapter);
    }
}
