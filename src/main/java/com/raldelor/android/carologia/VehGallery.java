/*
 * Shows vehicle images in a grid for the style id saved in shared preferences. When the view is
 * built and a network connection is up, a GetImageJson task fetches a response string off the main
 * thread and hands it to an AsyncResponse callback, which builds the grid adapter from it and
 * opens FullImageView on a tap. Without a connection the task never runs and the grid gets no
 * adapter.
 */
package com.raldelor.android.carologia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

public class VehGallery extends Fragment {

    public VehGalleryAdapter vehgaladapter;
    private GridView gridView;

    // URL to get the pictures
    private static String url = "http://vehicle-images.example/get_images";

    /**
     * Captured in onCreate and used in onCreateView and the callback, so it relies on onCreate
     * running first.
     */
    private Context context;

    public static final String MyPREFERENCES = "MyPrefs";

    private NetworkInfo activeNetwork;

    /**
     * Receives the task result on the main thread, from onPostExecute.
     */
    public interface AsyncResponse {
        void processFinish(String output);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.vehgallery, container, false);
        // Check if the phone is connected to the internet
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetwork = conMgr.getActiveNetworkInfo();

        SharedPreferences preferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Style id saved under "TAG_NAME"; null if nothing was saved.
        String styleId = preferences.getString("TAG_NAME", null);

        GetImageJson gijson=new GetImageJson(styleId,new AsyncResponse() {
            @Override
            public void processFinish(String output){
                // Adapter and grid are set up only once the response arrives.
                vehgaladapter=new VehGalleryAdapter(context,output);
                gridView = (GridView) rootView.findViewById(R.id.gridview);
                gridView.setAdapter(vehgaladapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                        // FullImageView gets a two-string array: the adapter's URL data and the
                        // tapped position as text.
                        String []myStrings={vehgaladapter.getMyURLswipe(), Integer.toString(position)};
                        Intent intent = new Intent(gridView.getContext(), FullImageView.class);
                        intent.putExtra("urlpositon", myStrings);
                        startActivity(intent);

                    }
                });
            }
        });

        // Only load the images when there is a network connection
        if (activeNetwork != null && activeNetwork.isConnected())
            gijson.execute();

        return rootView;
    }


    private class GetImageJson extends AsyncTask<String, Void, String> {

        private String styleId;
        private AsyncResponse delegate = null;

        GetImageJson(String styleId, AsyncResponse asyncResponse)
        {
           this.styleId=styleId;
           this.delegate = asyncResponse;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {

            // Runs off the main thread; any execute arguments are ignored and the constructor's
            // style id is sent with the request.
            HttpHandler sh = new HttpHandler();
            // Making a request to url and getting response
            return sh.makeServiceCall(url,styleId);
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            delegate.processFinish(result);
        }
    }

}
