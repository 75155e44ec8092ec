/*
 * Screen that lists the models of one mark, named by the markName extra of the launching intent,
 * which also becomes the title. It reads model and image from the models table where mark matches
 * that mark's markId, ordered by model. It builds one ModelTypeProvider per row and hands the
 * list, with the mark name, to ModelTypeAdapter.
 */
package com.raldelor.android.carologia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModelType extends AppCompatActivity {

    private RecyclerView mtrecView;
    private HashMap<String,List<String>> hashList = new HashMap<String, List<String>>();
    private ModelTypeAdapter mtAdapter;
    private List<ModelTypeProvider> modeltypeLists = new ArrayList<ModelTypeProvider>();
    private List<String> modelList = new ArrayList<String>();
    private ModelTypeProvider model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.model_type);

        String markName = getIntent().getStringExtra("markName");
        setTitle(markName);
        mtrecView = (RecyclerView) findViewById(R.id.mtrec_view);
        mtrecView.setLayoutManager(new LinearLayoutManager(this));

        DatabaseHandler db = new DatabaseHandler(this);
        String[] tableName = new String[] {"models"};
        // The subquery turns the mark name into its id. For example, if the marks row for the name
        // has markId 7, the models with mark 7 are selected. The name is bound through the ?
        // placeholder.
        String where = "mark in (SELECT markId FROM marks WHERE markName=?)";
        String []whereArgs = new String[]{markName};
        String [] field=new String[]{"model","image"};
        String orderBy = "model";

        // No join column is passed, because only the models table is read.
        hashList = db.getMultipleValues(false,tableName,field,null
                ,where,whereArgs,null,null,orderBy);

        // The two lists are keyed by column name and read together by the same index, giving each
        // model its image file name.
        List<String> modelNameList = hashList.get(field[0]);
        List<String> modelPctList = hashList.get(field[1]);

          for (int i = 0; i < modelNameList.size(); i++)
          {
              model = new ModelTypeProvider();
              model.setModelName(modelNameList.get(i));
              model.setModelPct(modelPctList.get(i));

              modeltypeLists.add(model);
          }
        // The adapter only uses this context to reach resources when decoding pictures. It also
        // receives the mark name to forward on a tap.
        mtAdapter = new ModelTypeAdapter(modeltypeLists,markName,getApplicationContext());

        mtrecView.setAdapter(mtAdapter);
    }
}
