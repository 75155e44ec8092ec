/*
 * Fragment that lists every mark in the database with its picture name, country name and ISO code.
 * Each time the view is created, it opens the database and reads the marks-country join on
 * countryId, ordered by markName, through getMultipleValues. It then builds one MarksProvider per
 * row and gives the list to a new MarksAdapter.
 */
package com.raldelor.android.carologia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Marks extends Fragment {
    private RecyclerView recyclerView;
    private MarksAdapter mAdapter;
    private List<MarksProvider> marksLists = new ArrayList<MarksProvider>();
    private HashMap<String,List<String>> list = new HashMap<String, List<String>>();
    MarksProvider mark;
    /**
     * Each name here is both a selected column and the key of that column's list in the returned
     * map. The four lists are read together by the same index, so they must line up row for row.
     */
    String[] fields =new String[]{"markName","markPct","countryName","iso3code"};

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_mark, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.mark_recview);

        DatabaseHandler db = new DatabaseHandler(getContext());
        String[] tables = new String[]{"marks", "country"};
        String orderby = "markName";
        String joinedby ="countryId";

        db.openDataBase();

        list = db.getMultipleValues(false,tables,fields,joinedby,null,null,null,null,orderby);

        List<String> markList = list.get(fields[0]);
        List<String> markPctList = list.get(fields[1]);
        List<String> countryList = list.get(fields[2]);
        List<String> isoList = list.get(fields[3]);

        // The list lives on the fragment, so it is emptied before a remade view fills it again.
        marksLists.clear();
        // The loop length comes from the mark-name list. Index i picks the same row from each of
        // the four column lists.
        for(int i=0;i<markList.size();i++)
        {
            mark = new MarksProvider();
            mark.setmarkName(markList.get(i));
            mark.setmarkPct(markPctList.get(i));
            // Setting a country name sends MarksAdapter down the branch that also shows the ISO
            // code and a flag.
            mark.setCountryName(countryList.get(i));
            mark.setisoCode(isoList.get(i));
            marksLists.add(mark);
        }

        // The adapter holds this same list object and does not copy it.
        mAdapter = new MarksAdapter(marksLists);

        RecyclerView.LayoutManager mLayoutManager =new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        return rootView;
    }
}
