/*
 * Binds mark rows. Each row shows the mark name and a logo drawable found by reflection under the
 * mark's picture name. When a country is set, the row also shows the ISO code with that country's
 * flag above it. Tapping the row opens ModelType for the displayed mark name, and tapping the ISO
 * code opens CountryPopup for the displayed code. Both screens receive the text read back from the
 * views, not the values in the model objects.
 */
package com.raldelor.android.carologia;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

public class MarksAdapter extends RecyclerView.Adapter<MarksAdapter.MyViewHolder> {
    private List<MarksProvider> marksList;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView title,titlec;
        public ImageView titlelogo;
        public MyViewHolder(View view){
            super(view);

            title=(TextView)view.findViewById(R.id.title);
            titlelogo=(ImageView)view.findViewById(R.id.titlelogo);
            titlec=(TextView)view.findViewById(R.id.titlec);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The title holds the mark name exactly as stored. ModelType matches this text
                    // against markName in the marks table.
                    String markName = title.getText().toString();
                    Intent modelType = new Intent(v.getContext(),ModelType.class);

                    modelType.putExtra("markName",markName);
                    v.getContext().startActivity(modelType);
                }
            });

            // The code view has its own listener, so a tap on it opens the country screen, while a
            // tap elsewhere on the row opens the model list.
            titlec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // CountryPopup uses this text as the value it filters country.iso3code by.
                    String iso3code = titlec.getText().toString();
                    Intent country = new Intent(v.getContext(),CountryPopup.class);

                    country.putExtra("iso3code",iso3code);
                    v.getContext().startActivity(country);
                }
            });
        }
    }


    public MarksAdapter(List<MarksProvider> marksList) {
        this.marksList = marksList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.models_view, parent,false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MarksProvider model = marksList.get(position);

        // The picture name is used as a drawable field name. For example, a value "logo_x" looks
        // up R.drawable.logo_x.
        String markpctName = model.getmarkPct();

        holder.title.setText(model.getmarkName());
        // A recycled row shows no logo or flag of its last mark when this one has none.
        holder.titlelogo.setBackgroundResource(0);
        // The flag goes in the compound drawable slot of the code view, so it is cleared here
        // along with the logo.
        holder.titlec.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


        // Rows built by Marks carry a country name. Rows built by CountryPopup do not, so they
        // take the logo-only branch below.
        if(model.getCountryName() != null) {
            String country = model.getCountryName();
            country.replace('_', ' ');
            holder.titlec.setText(model.getisoCode());

            try {
                Class res = R.drawable.class;
                Field field1 = res.getField(markpctName);

                // Both fields are looked up before either drawable is set. If either lookup fails,
                // the exception goes to the empty catch, and the row keeps the cleared logo and
                // flag from above.
                Field field2 = res.getField(country);

                int pid1 = field1.getInt(null);
                int pid2 = field2.getInt(null);

                holder.titlelogo.setBackgroundResource(pid1);
                // Putting the flag in the second (top) slot draws it above the ISO code text.
                holder.titlec.setCompoundDrawablesWithIntrinsicBounds(0, pid2, 0,0);

            } catch (Exception e) {
            }
        }else {
            try {
                Class res = R.drawable.class;
                // This branch shows only the logo. If there is no matching drawable, the logo
                // stays cleared.
                Field field1 = res.getField(markpctName);

                int pid1 = field1.getInt(null);

                holder.titlelogo.setBackgroundResource(pid1);

            } catch (Exception e) {
            }
        }
    }
    @Override
    public int getItemCount() {
        return marksList.size();
    }
}
