/*
 * Binds vehicle info cards into a RecyclerView, and each card is inflated from one layout with
 * fixed text views for general and engine fields. Every card shows its provider's header. The card
 * at position 0 also fills eleven general fields, and the card at position 1 fills four engine
 * fields, each as a label followed by the list entry at a fixed index. The engine and general
 * lists are copied into adapter fields on each bind, so they hold the lists of the most recently
 * bound card.
 */
package com.raldelor.android.carologia;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class VehInfoAdapter extends RecyclerView.Adapter<VehInfoAdapter.MyViewHolder> {

    public CardView cardview;
    private ArrayList<String> genInfoList;
    private ArrayList<String> engineList = new ArrayList<>();
    private List<VehInfoProvider> vehInfoList;
    private Context context;


    /**
     * Looks up every field view once per inflated card, so the full set exists on both card
     * positions even though each position fills only its own part.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        //all the top View's
        public TextView header;
        public TextView vehicleType, vehicleCategory, drivenWheels, transmissionType, transmissionGears, whereBuilt, curbWeight, numberOfDoors, mpgCity, mpgHighWay, mpgCombined;
        public TextView engineCylinder, engineForcedInduction, engineFuelType, engineSize;


        public MyViewHolder(View view) {
            super(view);

            header = (TextView) view.findViewById(R.id.header1);
            vehicleType = (TextView) view.findViewById(R.id.vehicleType);
            vehicleCategory = (TextView) view.findViewById(R.id.vehicleCategory);
            drivenWheels = (TextView) view.findViewById(R.id.drivenWheels);
            transmissionType = (TextView) view.findViewById(R.id.transmissionType);
            transmissionGears = (TextView) view.findViewById(R.id.transmissionGears);
            whereBuilt = (TextView) view.findViewById(R.id.whereBuilt);
            curbWeight = (TextView) view.findViewById(R.id.curbWeight);
            numberOfDoors = (TextView) view.findViewById(R.id.numberOfDoors);
            mpgCity = (TextView) view.findViewById(R.id.mpgCity);
            mpgHighWay = (TextView) view.findViewById(R.id.mpgHighWay);
            mpgCombined = (TextView) view.findViewById(R.id.mpgCombined);
            engineCylinder = (TextView) view.findViewById(R.id.engineCylinder);
            engineForcedInduction = (TextView) view.findViewById(R.id.engineForcedInduction);
            engineFuelType = (TextView) view.findViewById(R.id.engineFuelType);
            engineSize = (TextView) view.findViewById(R.id.engineSize);

        }


    }

    /**
     * Keeps a reference to the given list, so getItemCount follows its size at each call.
     */
    public VehInfoAdapter(List<VehInfoProvider> vehInfoList, Context context) {
        this.vehInfoList = vehInfoList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent for layout params but does not attach, because RecyclerView attaches
        // the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vehinfo_view, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VehInfoProvider vehInfo = vehInfoList.get(position);
        // Overwrites the adapter-wide lists with this card's lists, so their contents always match
        // the last bound position.
        engineList = vehInfo.getEngine();
        genInfoList = vehInfo.getgenInfo();
        holder.header.setText(vehInfo.getHeader());

        // Needs at least eleven general entries, read by index 0 to 10. A label is right only when
        // the list holds its values in this same order; otherwise labels and values do not match.
        if (position == 0) {

            holder.vehicleType.setText("vehicleType:          " + genInfoList.get(0));
            holder.whereBuilt.setText("whereBuilt:           " + genInfoList.get(1));
            holder.mpgCombined.setText("mpgCombined:          " + genInfoList.get(2));
            holder.numberOfDoors.setText("numberOfDoors:        " + genInfoList.get(3));
            holder.vehicleCategory.setText("vehicleCategory:      " + genInfoList.get(4));
            holder.drivenWheels.setText("drivenWheels:         " + genInfoList.get(5));
            holder.transmissionType.setText("transmissionType:     " + genInfoList.get(6));
            holder.curbWeight.setText("curbWeight:           " + genInfoList.get(7));
            holder.transmissionGears.setText("transmissionGears:    " + genInfoList.get(8));
            holder.mpgHighWay.setText("mpgHighWay:           " + genInfoList.get(9));
            holder.mpgCity.setText("mpgCity:              " + genInfoList.get(10));
        }

        // Reads engine entries 0 to 3, so the list must hold at least four. Positions beyond 1
        // show only the header.
        if (position == 1) {

            // set the data in to the top textViews
            holder.engineSize.setText("engineSize:                          " + engineList.get(0));
            holder.engineFuelType.setText("engineFuelType:                  " + engineList.get(1));
            holder.engineForcedInduction.setText("engineForcedInduction:    " + engineList.get(2));
            holder.engineCylinder.setText("engineCylinder:                  " + engineList.get(3));

        }

    }

    @Override
    public int getItemCount() {
        return vehInfoList.size();
    }
}
