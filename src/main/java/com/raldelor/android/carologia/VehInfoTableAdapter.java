/*
 * Binds vehicle info cards as tables in a RecyclerView, where each card has a header and a
 * TableLayout that is filled at bind time with one row per name/value pair. Position 0 builds its
 * rows from the general-info lists and position 1 from the engine lists, both taken from the
 * card's VehInfoProvider. Other positions show only the header. Each row pairs a start-aligned
 * name with an end-aligned value in a new TableRow. The holder's fixed-size arrays keep references
 * to the rows made during the latest bind.
 */
package com.raldelor.android.carologia;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class VehInfoTableAdapter extends RecyclerView.Adapter<VehInfoTableAdapter.MyViewHolder> {

    public CardView cardview;
    private ArrayList<String> genInfoList;
    private ArrayList<String> engineList;
    private ArrayList<String> engineNameList;
    private ArrayList<String> genInfoNameList;
    private List<VehInfoProvider> vehInfoList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        //all the top View's
        public TextView header;
        TableLayout tl;
        /**
         * Sized for 20 rows, so a bound list may hold at most 20 entries before the row index runs
         * past the array.
         */
        TableRow[] tr_head = new TableRow[20];
        View[] lineview = new View[20];
        /**
         * Only slots 0 and 1 are used, for the current row's name and value, and each new row
         * overwrites them.
         */
        TextView[] textArray = new TextView[20];

        public MyViewHolder(View view) {
            super(view);
            tl = (TableLayout) view.findViewById(R.id.table_layout);
            header = (TextView) view.findViewById(R.id.header1);
        }
    }

    public VehInfoTableAdapter(List<VehInfoProvider> vehInfoList, Context context) {
        this.vehInfoList = vehInfoList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vehinfo_tableview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        VehInfoProvider vehInfo = vehInfoList.get(position);
        // These adapter fields are overwritten on every bind, so they hold the lists of the last
        // bound card.
        engineList = vehInfo.getEngine();
        // Name lists must match their value lists in size and order, because row i reads index i
        // of both.
        engineNameList = vehInfo.getEngineName();
        genInfoList = vehInfo.getgenInfo();
        genInfoNameList = vehInfo.getgenInfoName();
        holder.header.setText(vehInfo.getHeader());
        // A rebound holder still holds the rows of its last bind, so they are cleared first.
        holder.tl.removeAllViews();


        if (position == 0) {

            // Builds one row per general entry. For example, with 11 entries the rows get ids 1 to
            // 11 and read index 0 to 10 of both lists.
            for (int i = 0; i < genInfoList.size(); i++) {
                holder.lineview[i] = new View(context);
                holder.lineview[i].setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 1));
                holder.tr_head[i] = new TableRow(context);
                // Pads each row 10 pixels above and below, with no padding at start or end.
                holder.tr_head[i].setPaddingRelative(0, 10, 0, 10);
                holder.tr_head[i].setId(i + 1);
                RecyclerView.LayoutParams trP = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                holder.tr_head[i].setLayoutParams(trP);

                //add name
                holder.textArray[0] = new TextView(context);
                // The int argument is the column index, which puts names in column 1 and values in
                // column 2.
                TableRow.LayoutParams lp1 = new TableRow.LayoutParams(1);
                holder.textArray[0].setLayoutParams(lp1);
                holder.textArray[0].setText(genInfoNameList.get(i));
                holder.textArray[0].setTextSize(14.5f);
                holder.textArray[0].setGravity(Gravity.START);
                holder.tr_head[i].addView(holder.textArray[0]);

                //add value
                holder.textArray[1] = new TextView(context);
                TableRow.LayoutParams lp2 = new TableRow.LayoutParams(2);
                holder.textArray[1].setLayoutParams(lp2);
                holder.textArray[1].setText(genInfoList.get(i));
                holder.textArray[1].setTextSize(13.5f);
                holder.textArray[1].setGravity(Gravity.END);
                holder.tr_head[i].addView(holder.textArray[1]);

                //all above view add to table layout
                holder.tl.addView(holder.tr_head[i]);
            }
        }
        // Builds engine rows the same way as the general rows. Here, though, the value text view
        // gets no column layout params, and the row params wrap their content.
        if (position == 1) {
            for (int i = 0; i < engineList.size(); i++) {
                holder.lineview[i] = new View(context);
                holder.lineview[i].setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 1));
                holder.tr_head[i] = new TableRow(context);
                holder.tr_head[i].setPaddingRelative(0, 10, 0, 10);
                holder.tr_head[i].setId(i + 1);
                RecyclerView.LayoutParams trP = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                holder.tr_head[i].setLayoutParams(trP);

                //add name
                holder.textArray[0] = new TextView(context);
                TableRow.LayoutParams lp1 = new TableRow.LayoutParams(1);
                holder.textArray[0].setLayoutParams(lp1);
                holder.textArray[0].setText(engineNameList.get(i));
                holder.textArray[0].setTextSize(14.5f);
                holder.textArray[0].setGravity(Gravity.START);
                holder.tr_head[i].addView(holder.textArray[0]);

                //add value
                holder.textArray[1] = new TextView(context);
                holder.textArray[1].setText(engineList.get(i));
                holder.textArray[1].setTextSize(13.5f);
                holder.textArray[1].setGravity(Gravity.END);
                holder.tr_head[i].addView(holder.textArray[1]);

                //all above view add to table layout
                holder.tl.addView(holder.tr_head[i]);

            }
        }
    }

    @Override
    public int getItemCount() {
        return vehInfoList.size();
    }
}
