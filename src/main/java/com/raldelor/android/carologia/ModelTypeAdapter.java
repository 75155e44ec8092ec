/*
 * Binds model rows. Each row shows the model name and a picture decoded from the drawable whose
 * name is the stored image file name without its extension. Tapping a row opens ModelTypeSeries
 * with a two-string array: the name given to the constructor, then the tapped model name.
 * ModelType passes the mark name as that constructor name.
 */
package com.raldelor.android.carologia;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

public class ModelTypeAdapter extends RecyclerView.Adapter<ModelTypeAdapter.ViewHolder> {

    /**
     * Set from the constructor's name argument, which ModelType fills with the mark name.
     */
    private String modelName;
    private Context acontext;

    public class ViewHolder extends RecyclerView.ViewHolder{
        int id = 1;
        public TextView modeltype;
        public ClipData.Item currentItem;
        public ImageView imageView;

        public ViewHolder(final View v)
        {
            super(v);

            modeltype = (TextView)v.findViewById(R.id.modeltype);
            imageView = (ImageView) v.findViewById(R.id.image);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String modelTypeName = modeltype.getText().toString();
                    // The order matters: index 0 is the constructor name and index 1 is the tapped
                    // row's model name.
                    String[] myStrings = {modelName, modelTypeName};
                    Intent modelTypeSeries = new Intent(v.getContext(),ModelTypeSeries.class);

                    modelTypeSeries.putExtra("modelandtypeArray",myStrings);
                    v.getContext().startActivity(modelTypeSeries);
                }

            });
        }
    }

    private List<ModelTypeProvider> modelTypesList;
    public ModelTypeAdapter(List<ModelTypeProvider> modelsList,String name,Context context){
        this.modelTypesList = modelsList;
        this.modelName = name;
        this.acontext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v =LayoutInflater.from(parent.getContext()).inflate(R.layout.model_typeview,parent,false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ModelTypeAdapter.ViewHolder holder, int position) {
        ModelTypeProvider model = modelTypesList.get(position);

        holder.modeltype.setText(model.getModelName());

        //loading the model image from drawable
        String pctName = model.getModelPct();

        // A recycled view shows no picture of its last model when this one has none.
        holder.imageView.setImageDrawable(null);

        // A model with no image value keeps the cleared view.
        if (pctName != null) {
            StringBuffer nameBuffer = new StringBuffer(pctName);

            //dropping the four-character file extension
            nameBuffer.delete(nameBuffer.length() - 4, nameBuffer.length());

            String imageName = nameBuffer.toString();

            try
            {
                Class res = R.drawable.class;
                // If there is no drawable with that name, getField throws into the empty catch and
                // the row shows no picture.
                Field field = res.getField(imageName);

                if(field != null) {
                    int pid = field.getInt(null);

                    Bitmap bm = BitmapFactory.decodeResource(acontext.getResources(), pid);

                    // Scales to the bitmap's own width and height with filtering on, so the copy
                    // keeps the decoded size.
                    Bitmap output = Bitmap.createScaledBitmap(bm, bm.getWidth(), bm.getHeight(), true);
                    holder.imageView.setImageBitmap(output);
                }
            }catch (Exception e){
            }
        }

    }

    @Override
    public int getItemCount() {
        return modelTypesList.size();
    }
}
