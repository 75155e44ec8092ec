/*
 * Screen that lists the marks of one country, chosen by the iso3code extra of the launching
 * intent. It joins marks with country on countryId, filters by that code and orders by markName.
 * It takes the screen title from the first row's country name and gives each mark's name and
 * picture name to a MarksAdapter.
 */
package com.raldelor.android.carologia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountryPopup extends AppCompatActivity {

    private RecyclerView recyclerView;
    private HashMap<String, List<String>> list = new HashMap<String, List<String>>();
    private MarksAdapter mAdapter;
    private List<MarksProvider> marksLists = new ArrayList<MarksProvider>();
    MarksProvider model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.popup_marks);

        String iso3code = getIntent().getStringExtra("iso3code");

        recyclerView = (RecyclerView) findViewById(R.id.mpopup_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DatabaseHandler db = new DatabaseHandler(this);
        String[] table ={"marks","country"};
        String orderby = "markName";
        String joinedby ="countryId";
        String where = "country.iso3code=?";
        // The ISO code fills the ? placeholder of the where clause instead of being written into
        // the SQL text.
        String[] whereArgs={iso3code};
        String[] field ={"markName","markPct","countryName"};

        HashMap<String, List<String>> list = db.queryJoin(false,table,field,joinedby,where
                ,whereArgs,null,null,orderby,null);

        List<String> markList = list.get(field[0]);
        List<String> markPctList = list.get(field[1]);

        // The title comes from the first returned row. Underscores become spaces and the text is
        // upper-cased, so "united_kingdom" is shown as "UNITED KINGDOM".
        setTitle(list.get(field[2]).get(0).replace('_',' ').toUpperCase());

        for(int i=0;i < markList.size(); i++)
        {
            // The country name and ISO code are left unset here, so MarksAdapter takes its branch
            // that shows only the mark's logo.
            model = new MarksProvider();
            model.setmarkName(markList.get(i));
            model.setmarkPct(markPctList.get(i));
            marksLists.add(model);
        }

        mAdapter = new MarksAdapter(marksLists);

        RecyclerView.LayoutManager mLayoutManager =new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }
}
