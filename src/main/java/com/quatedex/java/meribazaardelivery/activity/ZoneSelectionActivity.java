/*
 * Sets up a zone selection screen: a toolbar titled Zone Select, the driver id from shared
 * preferences, an API service, and a vertical RecyclerView backed by a DriverRouteSelectAdapter.
 * The adapter gets driverRouteDetailList at construction while the list is still empty, so rows
 * can only appear once that same list is filled and the adapter is notified. Unlike the order
 * screens, this toolbar has no up arrow enabled.
 */
package com.quatedex.java.meribazaardelivery.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatedex.java.meribazaardelivery.R;
import com.quatedex.java.meribazaardelivery.adapter.DriverRouteSelectAdapter;
import com.quatedex.java.meribazaardelivery.modal.DriverRoute;
import com.quatedex.java.meribazaardelivery.modal.DriverRouteDetail;
import com.quatedex.java.meribazaardelivery.rest.ApiClient;
import com.quatedex.java.meribazaardelivery.rest.ApiInterface;

import java.util.ArrayList;
import java.util.List;

public class ZoneSelectionActivity extends AppCompatActivity {

    private Context context;
    private static final String TAG = "ZoneSelectionActivity";
    private SharedPreferences sharedPreferences;

    private List<DriverRouteDetail> driverRouteDetailList;
    private DriverRoute driverRoute;
    private ApiInterface apiService;

    private RecyclerView recyclerViewZoneSelection;
    private DriverRouteSelectAdapter driverRouteSelectAdapter;
    private int driverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_selection);

        Toolbar toolbar = findViewById(R.id.toolbarZoneSelection);
        setSupportActionBar(toolbar);

        context = this;

        getSupportActionBar().setTitle("Zone Select");

        sharedPreferences = context.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE);

        driverRouteDetailList = new ArrayList<>();

        // This is 0 when no user_id has been stored.
        driverId = sharedPreferences.getInt("user_id", 0);

        apiService = ApiClient.getClient().create(ApiInterface.class);

        recyclerViewZoneSelection = findViewById(R.id.recyclerViewZoneSelection);

        driverRouteSelectAdapter = new DriverRouteSelectAdapter(context, driverRouteDetailList);

        recyclerViewZoneSelection.setLayoutManager(new LinearLayoutManager(context));

        // Because the list is still empty, the RecyclerView shows no rows after onCreate.
        recyclerViewZoneSelection.setAdapter(driverRouteSelectAdapter);

    }

    private void getRoutes() {

    }

}
