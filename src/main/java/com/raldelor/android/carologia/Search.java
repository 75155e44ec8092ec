/*
 * Builds the advanced search tab: spinners for mark, model, body type and a year range, plus two
 * engine size fields, are filled from the local database with a placeholder label at position 0.
 * Choosing a mark reveals and fills the model spinner, and choosing a From year fills the To
 * spinner with later years. The search button turns every non-placeholder choice into a where
 * clause and an argument list kept in the same order. It then opens ModelType when only the mark
 * was chosen, or queries vehicle2 for aliases and opens SearchResult with them.
 */
package com.raldelor.android.carologia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Search extends Fragment {

    // Declarations
    private Spinner markSpinner,modelSpinner,vehstyleSpinner, yearFromSpinner, yearToSpinner;
    /**
     * Engine size bounds typed as free text; both start hidden until the engine label is tapped.
     */
    private EditText engSizeFrom, engSizeTo;
    private TextView engText,yearText;
    private ImageView model_arrow;
    /**
     * The clear button starts usable only after a mark is chosen, as the mark listener enables it.
     */
    private Button searchButton,clearButton;
    // String arrays for the table names and placeholders for the spinner screeen
    private String[] table= {"marks", "models","vehicleStyle","vehicle2"}, type={"Marks","Models","Body Type","From","To"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_search, container, false);

        // Initialisation of the spinners
        markSpinner = (Spinner) rootView.findViewById(R.id.mark_search);
        modelSpinner = (Spinner) rootView.findViewById(R.id.model_search);
        vehstyleSpinner = (Spinner) rootView.findViewById(R.id.vehstyle);
        yearFromSpinner = (Spinner) rootView.findViewById(R.id.year_from);
        // The From year spinner stays hidden until the year label is tapped.
        yearFromSpinner.setVisibility(View.INVISIBLE);
        yearToSpinner = (Spinner) rootView.findViewById(R.id.year_to);
        engSizeFrom=(EditText) rootView.findViewById(R.id.engsize_from);
        engSizeTo=(EditText) rootView.findViewById(R.id.engsize_to);
        yearText=(TextView) rootView.findViewById(R.id.year);
        engText=(TextView) rootView.findViewById(R.id.engsize_text);

        // Hide the engine edit fields
        engSizeFrom.setVisibility(View.INVISIBLE);
        engSizeTo.setVisibility(View.INVISIBLE);

        // Hide keyboard by removing cursor visibility
        engSizeTo.clearFocus();
        engSizeTo.setCursorVisible(false);
        engSizeFrom.clearFocus();
        engSizeFrom.setCursorVisible(false);

        // Arrow shown and hidden together with the model spinner.
        model_arrow= (ImageView) rootView.findViewById(R.id.model_arrow);
        searchButton=(Button)rootView.findViewById(R.id.searchButton);
        clearButton=(Button)rootView.findViewById(R.id.clearButton);

        final String orderby="markName";
        // In order to set the spinner content, we use the getSpinnerValues function. parameters: DISTINCT, TABLE NAME, DATABASE COLUMN, WHERE CLAUSE, WHERE CLAUSE ARGUMENTS, GROUPBY,HAVING,ORDERBY, AND PLACEHOLDER
        ArrayAdapter<String> mAdapter= getSpinnerValues(false,table[0],new String[]{"markName"},null,null,null,null,orderby,type[0]);
        // Body types keep database order, while From years are distinct and ascending; each list
        // starts with its placeholder, "Body Type" or "From".
        final ArrayAdapter<String> vsAdapter=getSpinnerValues(false,table[2],new String[]{"styleName"},null,null,null,null,null,type[2]);
        final ArrayAdapter<String> yearFromAdapter=getSpinnerValues(true,table[3],new String[]{"year"},null,null,null,null,"year asc",type[3]);

        yearFromSpinner.setAdapter(yearFromAdapter);
        vehstyleSpinner.setAdapter(vsAdapter);
        markSpinner.setAdapter(mAdapter);

        //create a listener for the different spinners

        markSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                // Show the model section when a mark is selected, otherwise hide it.
                if (id!=0) {
                    // ArrayAdapter ids equal positions, so id 0 is the "Marks" placeholder; a real
                    // mark shows the model row, reloads its models and allows clearing.
                    model_arrow.setVisibility(View.VISIBLE);
                    modelSpinner.setVisibility(View.VISIBLE);
                    getModels(markSpinner.getSelectedItem().toString());
                    clearButton.setEnabled(true);
                    searchButton.setTextColor(ContextCompat.getColor(getContext(),R.color.blueGrey800));
                }
                else {
                    // Hide other values
                    model_arrow.setVisibility(View.INVISIBLE);
                    // Back on the placeholder, the model row is hidden and clearing is disabled.
                    modelSpinner.setVisibility(View.INVISIBLE);
                    clearButton.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Get the From values when the year text is selected

        yearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show the first spinner For from year
                yearFromSpinner.setVisibility(View.VISIBLE);
                // Tapping the year label installs a listener that behaves like the one set below,
                // replacing it on each tap.
                yearFromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                        // Position 0 is the "From" placeholder, which disables and hides the To
                        // spinner.
                        if (id != 0) {
                            // Show the To year spinner with the values larger than the From value
                            String from = yearFromSpinner.getSelectedItem().toString();
                            yearToSpinner.setVisibility(View.VISIBLE);
                            yearToSpinner.setEnabled(true);
                            // Example: picking 2010 rebuilds the To list as "To" followed by the
                            // distinct years above 2010 from latest to earliest, so any chosen To
                            // year is strictly greater than From.
                            final ArrayAdapter<String> yearToAdapter = getSpinnerValues(true, table[3], new String[]{"year"}, "year > ?", new String[]{from}, null, null, "year desc", type[4]);
                            yearToSpinner.setAdapter(yearToAdapter);

                        } else {
                            yearToSpinner.setEnabled(false);
                            yearToSpinner.setVisibility(View.INVISIBLE);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
            }
        });

        // Engine size when the engine text is selected
        engText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are revealed together; clearing empties their text but leaves them
                // visible.
                engSizeFrom.setVisibility(View.VISIBLE);
                engSizeTo.setVisibility(View.VISIBLE);
            }
        });

        // Set from the start, so the To spinner follows the From choice even before the year label
        // is tapped.
        yearFromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                if (id != 0) {
                    // Show the To year spinner with the values larger than the From value
                    String from = yearFromSpinner.getSelectedItem().toString();
                    yearToSpinner.setVisibility(View.VISIBLE);
                    yearToSpinner.setEnabled(true);
                    final ArrayAdapter<String> yearToAdapter = getSpinnerValues(true, table[3], new String[]{"year"}, "year > ?", new String[]{from}, null, null, "year desc", type[4]);
                    yearToSpinner.setAdapter(yearToAdapter);

                } else {
                    yearToSpinner.setEnabled(false);
                    yearToSpinner.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mark check compares the selected text with the "Marks" placeholder, not its
                // id; without a mark a toast asks for one.
                if (markSpinner.getSelectedItem().toString().equals("Marks"))
                    Toast.makeText(getContext(),"Please select car mark first",Toast.LENGTH_LONG).show();
                else
                    advancedSearch(markSpinner.getSelectedItem().toString());

            }
        });
        // In order to clear the inputs onCLick, we check if the values are not placeholders and then we delete its value.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Setting the adapter to null and back returns a spinner to its placeholder at
                // position 0; one already on its placeholder is left alone.
                if(!vehstyleSpinner.getSelectedItem().toString().equals("Body Type")){
                    vehstyleSpinner.setAdapter(null);
                    vehstyleSpinner.setAdapter(vsAdapter);
                }

                // From is reset only when enabled and not on "From"; the To spinner is not touched
                // here.
                if(yearFromSpinner.isEnabled()&&!yearFromSpinner.getSelectedItem().toString().equals("From")){
                    yearFromSpinner.setAdapter(null);
                    yearFromSpinner.setAdapter(yearFromAdapter);
                }
                if(engSizeFrom.isEnabled()&&!engSizeFrom.getText().toString().isEmpty()){
                    engSizeFrom.setText("");
                }
                if(engSizeTo.isEnabled()&&!engSizeTo.getText().toString().isEmpty()){
                    engSizeTo.setText("");
                }

                // The mark spinner is always reset, last, which returns it to "Marks" so its
                // listener hides the model row and disables this button again.
                markSpinner.setAdapter(null);
                markSpinner.setAdapter(mAdapter);
            }
        });

        return rootView;
    }

    // When a mark is selected, this function is called to set the models of that mark

    public void getModels(String markName) {

        // Models are found through a subquery that maps the mark name to its markId, and are read
        // from the result map under the column name.
        String tableName=table[1];
        String whereClause="mark in (SELECT markId FROM marks WHERE markName=?)";
        String[] whereArgs={markName};
        String[] field={"model"};

        // A new DatabaseHandler is created for each call, here, in getSpinnerValues and in
        // makeSearch.
        DatabaseHandler db = new DatabaseHandler(getContext());

        HashMap<String,List<String>> hashList = db.rawQueryHashList(tableName,field,whereClause,whereArgs);

        // "Models" sits at position 0 so real models start at id 1, matching the id checks in
        // advancedSearch.
        List<String> models = new ArrayList<String>();
        models.add(0,type[1]);
        for(int i=0;i<hashList.get(field[0]).size();i++)
            models.add(i+1,hashList.get(field[0]).get(i));

        ArrayAdapter<String> adapter= new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, models);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        modelSpinner.setAdapter(adapter);
    }
    // A function to set the spinner value
    public ArrayAdapter<String> getSpinnerValues(boolean distinct,String tableName, String[] field, String where, String[] whereArgs, String groupBy, String having, String orderBy, String type ){
        // getMultipleValues takes an array of tables, so the single name is wrapped; its fourth
        // argument is passed as null.
        String[] tablearr={tableName};

        DatabaseHandler db = new DatabaseHandler(getContext());
        // The result maps each column name to its values; only the first requested column is read.
        HashMap<String,List<String>> hashList = db.getMultipleValues(distinct,tablearr,field,null,where,whereArgs,groupBy,having,orderBy);

        List<String> list = new ArrayList<String>();
        // The placeholder goes first so position 0, and id 0, always means nothing chosen.
        list.add(0,type);
        for(int i=0;i<hashList.get(field[0]).size();i++)
            list.add(i+1,hashList.get(field[0]).get(i));

        ArrayAdapter<String> adapter= new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return adapter;
    }

    /**
     * Builds the where clause and its values side by side, so the n-th "?" always matches the n-th
     * value; the mark is always the first condition and first value.
     */
    public void advancedSearch(String markName) {

        List<String> associatedValues =new ArrayList<>();
        StringBuffer whereClause=new StringBuffer();

        whereClause.append("make= ? ");
        associatedValues.add(markName);
        // Example: mark M, model T, From 2010 and To 2015 give the conditions make, model and year
        // BETWEEN, with values M, T, 2010, 2015.
        if(modelSpinner.getSelectedItemId()!=0){
            associatedValues.add(modelSpinner.getSelectedItem().toString());
            whereClause.append(" and model= ? ");
        }
        // depending on which value oh the spinner item is selected we add the values in the array and in the string buffer.
        if( yearFromSpinner.getSelectedItemId() != 0 ) {
            // The From year is added before its form is chosen: with an enabled To year both form
            // a BETWEEN range, otherwise year must equal From.
            associatedValues.add(yearFromSpinner.getSelectedItem().toString());

            if (yearToSpinner.isEnabled() && yearToSpinner.getSelectedItemId() != 0) {
                associatedValues.add(yearToSpinner.getSelectedItem().toString());
                whereClause.append(" and year BETWEEN ? and ? ");
            } else
                whereClause.append(" and year=?");
        }
        if(vehstyleSpinner.getSelectedItemId()!=0) {
            associatedValues.add(vehstyleSpinner.getSelectedItem().toString());
            whereClause.append(" and vehicleStyle = ? ");
        }
        // For EngineSize, when both edit text are with values or when only user enter values from the first field  or when user enter value from the Too field
        if ( engSizeFrom.getText().toString().length()>0 && engSizeTo.getText().toString().length()>0) {
            // With both sizes filled the condition is a range; with only one filled, engineSize
            // must equal that value.
            associatedValues.add(checkandmakeFloat(engSizeFrom.getText().toString()));
            associatedValues.add(checkandmakeFloat(engSizeTo.getText().toString()));
            whereClause.append( "and engineSize BETWEEN ? and ?");
        }
        else if (engSizeFrom.getText().toString().length() > 0) {
            associatedValues.add(checkandmakeFloat(engSizeFrom.getText().toString()));
            whereClause.append(" and engineSize = ?");
        }
        else if (engSizeTo.getText().toString().length() > 0 ) {
            associatedValues.add(checkandmakeFloat(engSizeTo.getText().toString()));
            whereClause.append(" and engineSize = ?");
        }
        makeSearch(associatedValues,whereClause);
    }

    /**
     * Adds ".0" to text without a decimal point, so "2" becomes "2.0" while "1.6" stays as typed;
     * the value is still passed as a string.
     */
    private String checkandmakeFloat(String number) {
        String floatNumber=number;
        if (!number.contains("."))
            floatNumber=number+".0";
        return floatNumber;
    }

    private class LocalTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    //search using the given values from the search page
    private void makeSearch(List<String> values, StringBuffer whereClause) {

        // Sized to the value count but filled only in the query branch.
        String[] whereArgs = new String[values.size()];

        // A single value can only be the mark, since advancedSearch always adds the mark first.
        if (values.size()<=1) {
            // Make is only selected and will be forwarded to models fragment
            Intent modelType = new Intent(getContext(), ModelType.class);
            modelType.putExtra("markName", values.get(0));
            getContext().startActivity(modelType);
        }
        else {

            for(int i=0;i<values.size();i++){
                whereArgs[i]=values.get(i);
            }

            DatabaseHandler db = new DatabaseHandler(getContext());

            // Only the alias column is read, ordered by year.
            String field[]={"alias"};
            String tablearr[]={table[3]};
            String where =whereClause.toString();
            String orderBy="year";
            // We get the aliases and we show them in new activity called SearchResults.java
            HashMap<String,List<String>> list = db.getMultipleValues(false,tablearr,field,null,where,whereArgs,null,null,orderBy);
            // The ArrayList cast lets the list go into the intent as a serializable extra, which
            // SearchResult reads back under "searchresult".
            ArrayList<String> aliasList = (ArrayList<String>) list.get(field[0]);

            // An empty result stays on this page and shows a toast.
            if (!aliasList.isEmpty()){
                Intent searchresult = new Intent(getContext(), SearchResult.class);
                searchresult.putExtra("searchresult", aliasList);
                getContext().startActivity(searchresult);
            }
            else
                Toast.makeText(getContext(),"There is no result ",Toast.LENGTH_LONG).show();
        }
    }

}
