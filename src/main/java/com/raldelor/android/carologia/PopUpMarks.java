package com.raldelor.android.carologia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PopUpMarks extends AppCompatActivity  {

    private List<MarksProvider> marksLists = new ArrayList<>();
    private HashMap<String,List<String>> list=new HashMap<>();
    private RecyclerView recyclerView;
    private MarksAdapter mAdapter;
    MarksProvider model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_marks);

        // We get the country name from the previous activity
        Intent intent = getIntent();
        String countryTitle = intent.getStringExtra("countryName");

        setTitle( countryTitle );

        recyclerView = (RecyclerView) findViewById(R.id.mpopup_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final DatabaseHandler db=new DatabaseHandler(this);

        // We replace any space in the string with '_', as we have in the database
        String countryName=countryTitle.replace(' ', '_');
        String tableName="marks";
        String whereClause="countryId in (Select countryId from country where countryName=?)";
        String[] whereArgs={countryName.toLowerCase()};
        String[] field={"markName","markPct"};

        // The result maps each column name to its list of values, so markName and markPct lists
        // are parallel and index i in one matches index i in the other.
        HashMap<String,List<String>> list=db.rawQueryHashList(tableName,field,whereClause,whereArgs);
        List<String> markList=list.get(field[0]);
        List<String> markPctList=list.get(field[1]);

        // In order to show the data of the brands and their market share, we need to loop through the lists and create a MarkProvider in to add to the adapter
        for(int i=0;i<markList.size();i++){
            model = new MarksProvider();
            model.setmarkName(markList.get(i));
            model.setmarkPct(markPctList.get(i));
            marksLists.add(model);
        }

        mAdapter = new MarksAdapter(marksLists);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        // This layout manager replaces the one set earlier, so only this one is in effect.
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }
}
