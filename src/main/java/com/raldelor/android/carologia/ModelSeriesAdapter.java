/*
 * Binds a list of ModelTypeProvider items to rows that show only the model name. Tapping the name
 * text opens ModelTypeSeries with that text as the modelTypeName extra and shows a long toast. It
 * inflates the same row layout as ModelTypeAdapter but binds no image into it.
 */
package com.raldelor.android.carologia;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class ModelSeriesAdapter extends RecyclerView.Adapter<ModelSeriesAdapter.ViewHolder> {
    Activity activity;

    public class ViewHolder extends RecyclerView.ViewHolder{
        int id = 1;
        public TextView modeltype;

        public ViewHolder(View view)
        {
            super(view);

            modeltype = (TextView)view.findViewById(R.id.modeltype);

            // The listener is on the text view, not on the whole row, so only a tap on the name
            // starts the next screen.
            modeltype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String modelTypeName = modeltype.getText().toString();
                    Intent modelTypeSeries = new Intent(v.getContext(),ModelTypeSeries.class);

                    // This sends ModelTypeSeries a single string under modelTypeName, while
                    // ModelTypeAdapter sends a two-string array under modelandtypeArray.
                    modelTypeSeries.putExtra("modelTypeName",modelTypeName);
                    v.getContext().startActivity(modelTypeSeries);
                    Toast.makeText(v.getContext(),"Change profile picture ",Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Held by reference. The count and each bind read this list directly.
     */
    private List<ModelTypeProvider> modelTypesList;

    public ModelSeriesAdapter(List<ModelTypeProvider> modelsList){
        this.modelTypesList = modelsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =LayoutInflater.from(parent.getContext()).inflate(R.layout.model_typeview,parent,false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ModelSeriesAdapter.ViewHolder holder, int position) {
        ModelTypeProvider model = modelTypesList.get(position);

        holder.modeltype.setText(model.getModelName());

    }

    @Override
    public int getItemCount() {
        return modelTypesList.size();
    }
}
