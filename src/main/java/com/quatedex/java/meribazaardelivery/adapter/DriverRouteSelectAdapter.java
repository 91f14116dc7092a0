/*
 * Backs a RecyclerView of route rows from a caller-supplied list of DriverRouteDetail and inflates
 * the same row layout used for zone selection. The constructor keeps the caller's list by
 * reference, so getItemCount and binding always read its current contents, and any change to it
 * needs a matching notify call. Each call to onCreateViewHolder also refreshes driverId from the
 * app's private shared preferences and rebuilds apiService from ApiClient.
 */
package com.quatedex.java.meribazaardelivery.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatedex.java.meribazaardelivery.R;
import com.quatedex.java.meribazaardelivery.modal.DriverRouteDetail;
import com.quatedex.java.meribazaardelivery.modal.DriverZone;
import com.quatedex.java.meribazaardelivery.modal.DriverZoneLocationDetail;
import com.quatedex.java.meribazaardelivery.rest.ApiClient;
import com.quatedex.java.meribazaardelivery.rest.ApiInterface;

import java.util.ArrayList;
import java.util.List;

public class DriverRouteSelectAdapter extends RecyclerView.Adapter<DriverRouteSelectAdapter.MyViewHolder> {

    private Context context;
    private List<DriverRouteDetail> driverRouteDetailList;
    private DriverZone driverZone;
    private List<DriverZoneLocationDetail> driverZoneLocationDetailList = new ArrayList<>();

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Read from the "user_id" key of "app_shared_pref". It is 0 before the first holder is
     * created, and it is also 0 when the key is absent.
     */
    private int driverId;

    /**
     * Rebuilt from ApiClient.getClient() on every onCreateViewHolder call, so it is null until the
     * first row view exists.
     */
    private ApiInterface apiService;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewRouteName;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The route name view is the only child the holder keeps a reference to.
            textViewRouteName = itemView.findViewById(R.id.textViewRouteName);
        }
    }

    public DriverRouteSelectAdapter(Context context, List<DriverRouteDetail> driverRouteDetailList) {

        this.context = context;
        this.driverRouteDetailList = driverRouteDetailList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row's layout params resolve against it.
        View v = LayoutInflater.from(context).inflate(R.layout.activity_zone_selection_recycler_view_item, viewGroup, false);

        sharedPreferences = context.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE);
        driverId = sharedPreferences.getInt("user_id", 0);

        apiService = ApiClient.getClient().create(ApiInterface.class);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        // The position indexes the same list that getItemCount measures, so it stays within range
        // while the list and the adapter are in step.
        DriverRouteDetail driverRouteDetail = driverRouteDetailList.get(i);

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return driverRouteDetailList.size();
    }



}
