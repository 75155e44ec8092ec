package com.raldelor.android.carologia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ModelTypeSeries extends AppCompatActivity {

    public ListView mainListView;
    private CustomAdapter mAdapter;
    private HashMap<String, List<String>> list = new HashMap<>();
    private String where;
    private final String TABLE_NAME = "vehicle2";
    private String[] whereArgs=new String[2];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modeltype_series);

        mainListView = (ListView) findViewById(R.id.list);

        // Get Intent data
        Intent intent = getIntent();
        String[] myStrings = intent.getStringArrayExtra("modelandtypeArray");
        // Index 0 is the make and index 1 the model; the "modelandtypeArray" extra must hold at
        // least two strings or these reads throw.
        String modelName =myStrings[0];
        String modelTypeName=myStrings[1];

        setTitle(modelTypeName);

        String[] field={"year","alias"};

        where="make = ? and model = ?";
        whereArgs[0]=modelName;
        whereArgs[1]=modelTypeName;

        DatabaseHandler db = new DatabaseHandler(this);

        // Rows are grouped by year, with each year key mapped to its list of aliases, filtered by
        // make and model.
        list=db.getTwoValuesInHash(TABLE_NAME,field,where,whereArgs,null,null,field[0]);

        // We have the data for the two columns, now lets prepare a sortedMap starting from the last year to the first.
        Map<String, List<String>> map = new TreeMap<>(Collections.reverseOrder());
        // The reverse-ordered TreeMap sorts year strings newest first; this is lexical, so it
        // matches numeric order only while all years have the same number of digits.
        map.putAll(list);

        // We prepare the content of the header and the items using the adapter. and we loop through the hashmap to set these data
        mAdapter = new CustomAdapter(this);
        // Each year becomes a section header followed by its aliases, so the adapter's item order
        // follows the map's descending year order.
        for (String name : map.keySet()) {
            List<String> value = map.get(name);
            mAdapter.addSectionHeaderItem(name);
            for (int i = 0; i < value.size(); i++) {
                mAdapter.addItem(value.get(i));
            }
        }
        mainListView.setAdapter(mAdapter);
    }
}
