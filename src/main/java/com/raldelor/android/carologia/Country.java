/*
 * Shows the country names stored in the local database as a RecyclerView list, with CountryAdapter
 * drawing each row. Each time the view is created, it joins the marks and country tables on
 * countryId, ordered by countryName. It then wraps each returned name in a MarksProvider and hands
 * the whole list to a new adapter.
 */
package com.raldelor.android.carologia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Country extends Fragment{
    private MarksProvider country;
    private RecyclerView recyclerView;
    private List<MarksProvider> countryLists = new ArrayList<>();
    private CountryAdapter cAdapter;
    private HashMap<String,List<String>> list = new HashMap<>();
    /**
     * Names the column to read. The same name is the key under which the result map holds that
     * column's values.
     */
    String[] fields = new String[]{"countryName"};

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_country, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.country_rec_view);

        DatabaseHandler db = new DatabaseHandler(getContext());
        String[] tables = new String[]{"marks", "country"};
        boolean dist = true;
        String joinedby ="countryId";
        String orderby = "countryName";

        list = db.queryJoin(dist,tables,fields,joinedby,null,null,null,null,orderby,null);

        // The map holds one list of values per requested column, keyed by the column name. So this
        // is every countryName in query order.
        List<String> countryList = list.get(fields[0]);

        // The list lives on the fragment, so it is emptied before a remade view fills it again.
        countryLists.clear();
        for(int i=0;i<countryList.size();i++)
        {
            // A new MarksProvider is made for each row, because the adapter keeps references to
            // the objects in this list.
            country = new MarksProvider();
            country.setCountryName(countryList.get(i));

            countryLists.add(country);
        }
        // The adapter keeps this same list object and does not copy it.
        cAdapter = new CountryAdapter(countryLists,getContext());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(cAdapter);

        return rootView;
    }
}
