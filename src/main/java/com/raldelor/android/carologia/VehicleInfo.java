/*
 * Loads one vehicle's fields from the local database, using the alias passed in the fragment's
 * arguments, and shows them as two table cards: general info and engine. Query results are split
 * by key name into engine and general name/value lists, and the style id is saved to shared
 * preferences. Both cards get the same four lists and differ only in their header.
 * VehInfoTableAdapter picks which list to show by card position.
 */
package com.raldelor.android.carologia;

import android.content.Context;
import android.content.SharedPreferences;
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

public class VehicleInfo extends Fragment {

    private RecyclerView recView;
    private VehInfoTableAdapter vhAdapter;
    private HashMap<String, List<String>> list = new HashMap<>();

    private List<VehInfoProvider> vehInfoList = new ArrayList<>();
    private VehInfoProvider vehInfoProvider;
    private String TABLE_NAME = "vehicle2";

    private String where;
    private String styleId;
    private Bundle args;

    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vehinfo, container, false);

        args = this.getArguments();
        // The fragment must be created with arguments holding the "vehInfo" alias, which becomes
        // the query's where argument.
        String vehInfo = args.getString("vehInfo");

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.vehinfo_recview);

        sharedpreferences = getContext().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        //Handle database operation
        DatabaseHandler db = new DatabaseHandler(getContext());

        // Order matters here. Header index 0 becomes the general card and index 1 the engine card,
        // matching the adapter's position checks.
        String[] header = {"General Info", "Engine"};
        String[] tablearr = {TABLE_NAME};
        String[] field = {"vehicleType", "vehicleCategory", "drivenWheels", "transmissionType", "transmissionGears", "whereBuilt", "curbWeight", "numberOfDoors", "mpgCity", "mpgHighWay", "mpgCombined", "engineCylinder", "engineForcedInduction", "engineFuelType", "engineSize", "styleId"};
        where = "alias = ?";
        String[] whereArgs = {vehInfo};
        list = db.getMultipleValues(false, tablearr, field, null, where, whereArgs, null, null, null);

        //Initialize lists
        ArrayList<String> engineList = new ArrayList<>();
        ArrayList<String> engineNameList = new ArrayList<>();
        ArrayList<String> genInfoList = new ArrayList<>();
        ArrayList<String> genInfoNameList = new ArrayList<>();

        //split the hashmap into engine and general info lists, storing the styleId
        for (String Key : list.keySet()) {
            if (Key.contains("styleId")) {
                // Each value list is turned into text and its brackets are trimmed. For example, a
                // list holding 4 gives "[4]" and then "4"; a list of two values would stay joined
                // as "a, b".
                styleId = list.get(Key).toString().substring(1, list.get(Key).toString().length() - 1);
                // Saved under the key TAG_NAME in MyPrefs. apply writes it without blocking this
                // call.
                editor.putString("TAG_NAME", styleId);
                editor.apply();
            } else if (Key.contains("engine")) {
                engineList.add(list.get(Key).toString().substring(1, list.get(Key).toString().length() - 1));
                engineNameList.add(Key);
            } else {

                genInfoList.add(list.get(Key).toString().substring(1, list.get(Key).toString().length() - 1));
                genInfoNameList.add(Key);

            }
        }

        //Send data to Adapter
        vehInfoList.clear();
        // vehInfoList lives on the fragment and is cleared first. A recreated view therefore still
        // gets exactly two cards, one per header.
        for (int i = 0; i < header.length; i++) {

            vehInfoProvider = new VehInfoProvider();
            vehInfoProvider.setHeader(header[i]);
            vehInfoProvider.setEngine(engineList);
            vehInfoProvider.setgenInfo(genInfoList);
            vehInfoProvider.setEngineName(engineNameList);
            vehInfoProvider.setgenInfoName(genInfoNameList);
            vehInfoProvider.setStyleId(styleId);
            vehInfoList.add(vehInfoProvider);

        }
        vhAdapter = new VehInfoTableAdapter(vehInfoList, getContext());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        //Recycler view
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(vhAdapter);

        return rootView;
    }

}
