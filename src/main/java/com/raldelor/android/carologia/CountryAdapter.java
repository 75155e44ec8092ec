/*
 * Binds country rows for a RecyclerView. Each row shows the stored name upper-cased with
 * underscores turned into spaces, with a flag drawable on its left that is looked up by reflection
 * under the raw stored name. Tapping a row opens PopUpMarks and passes it the text that was
 * displayed.
 */
package com.raldelor.android.carologia;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

public class CountryAdapter extends  RecyclerView.Adapter<CountryAdapter.MyViewHolder> {
    private List<MarksProvider> countryList;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView cName;

        private MyViewHolder(View view){
            super(view);
            cName=(TextView)view.findViewById(R.id.cName);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This reads the displayed form of the name, not the raw value that was bound.
                    // For example, a stored "south_africa" is sent as "SOUTH AFRICA".
                    String countryName = cName.getText().toString();
                    Intent marksPopUp = new Intent(v.getContext(), PopUpMarks.class);

                    // With FLAG_ACTIVITY_CLEAR_TOP, if PopUpMarks is already in the task, the
                    // activities above it are finished instead of a second copy being stacked on
                    // top.
                    marksPopUp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    marksPopUp.putExtra("countryName", countryName);
                    v.getContext().startActivity(marksPopUp);
                }
            });

        }
    }

    public CountryAdapter(List<MarksProvider> countryList, Context context){
        this.countryList = countryList;
        this.context = context;
    }

    public CountryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_view,parent,false);
        return new CountryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CountryAdapter.MyViewHolder holder, int position) {
        MarksProvider country = countryList.get(position);

        String countryName = country.getCountryName().replace('_',' ');

        holder.cName.setText(countryName.toUpperCase());

        //setting the flag to the left using drawable
        String flag = country.getCountryName();
        // Clears any flag left from the country this recycled holder showed before, so a name with
        // no matching drawable shows no flag.
        holder.cName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        try
        {
            Class res = R.drawable.class;
            // Looks up the static R.drawable field named exactly as the stored name, so "france"
            // gives R.drawable.france. If no field has that name, the exception is caught below
            // and the row stays without a flag.
            Field field = res.getField(flag);
            int pid = field.getInt(null);

            holder.cName.setCompoundDrawablesWithIntrinsicBounds(pid, 0,0,0);
        }
        catch(Exception e){}
    }

    @Override
    public int getItemCount(){
        return countryList.size();
    }
}
