/*
 * Shows the logged-in driver's order counts by status and opens the app's other screens. onCreate
 * reads the stored driver id, builds the API client and wires every button to the single onClick.
 * onResume then asks the server for the counts on each return. Four buttons start their screens
 * directly through open. The order-list button first fetches the driver's order zones, flattens
 * their orders into one list and passes it to the order list screen.
 */
package com.quatedex.java.meribazaardelivery.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quatedex.java.meribazaardelivery.R;
import com.quatedex.java.meribazaardelivery.config.Keys;
import com.quatedex.java.meribazaardelivery.modal.OrderDetail;
import com.quatedex.java.meribazaardelivery.modal.OrderStats;
import com.quatedex.java.meribazaardelivery.modal.OrderStatsDetail;
import com.quatedex.java.meribazaardelivery.modal.OrderZone;
import com.quatedex.java.meribazaardelivery.modal.OrderZoneLocation;
import com.quatedex.java.meribazaardelivery.rest.ApiClient;
import com.quatedex.java.meribazaardelivery.rest.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The driver's order totals, refreshed on every return, and one entry for each screen of the app.
 */
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "DashboardActivity";
    private Context context;
    private SharedPreferences sharedPreferences;
    private ApiInterface apiService;
    private int driverId;
    private TextView textViewTotalPending, textViewTotalInProcess, textViewTotalOutOfDelivery,
            textViewTotalComplete, textViewTotalCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        Toolbar toolbar = findViewById(R.id.toolbarDashboard);
        setSupportActionBar(toolbar);

        context = this;

        getSupportActionBar().setTitle("Dashboard");

        sharedPreferences = getSharedPreferences(Keys.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The driver id is the one stored at login, or 0 when none is stored. It is read once
        // here, so a later login does not change it for this instance.
        driverId = sharedPreferences.getInt(Keys.SHARED_DRIVER_ID, 0);

        // The base URL is read when the client is built, so a base set through the "api.base.url"
        // system property must be set before this activity is created.
        apiService = ApiClient.getClient().create(ApiInterface.class);

        textViewTotalPending = findViewById(R.id.textViewTotalPending);
        textViewTotalInProcess = findViewById(R.id.textViewTotalInProcess);
        textViewTotalOutOfDelivery = findViewById(R.id.textViewTotalOutOfDelivery);
        textViewTotalComplete = findViewById(R.id.textViewTotalComplete);
        textViewTotalCancel = findViewById(R.id.textViewTotalCancel);

        // All five buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.buttonOrders).setOnClickListener(this);
        findViewById(R.id.buttonMyStock).setOnClickListener(this);
        findViewById(R.id.buttonOrderList).setOnClickListener(this);
        findViewById(R.id.buttonSell).setOnClickListener(this);
        findViewById(R.id.buttonZoneSelect).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return from another screen, so the counts are
        // refetched each time the dashboard becomes visible.
        getTotalOrders();
    }

    private void getTotalOrders() {
        apiService.getTotalOrders(driverId).enqueue(new Callback<OrderStats>() {
            @Override
            public void onResponse(Call<OrderStats> call, Response<OrderStats> response) {
                // Retrofit leaves the body null for a non-2xx answer or an empty one. That case is
                // routed to onFailure wrapped in an HttpException, so it is only logged.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Only the first entry of the stats list is used.
                OrderStatsDetail orderStatsDetail = response.body().getOrderStatsDetailList().get(0);
                textViewTotalPending.setText(orderStatsDetail.getTotalPending());
                textViewTotalInProcess.setText(orderStatsDetail.getTotalInprocess());
                textViewTotalOutOfDelivery.setText(orderStatsDetail.getTotalOutofDelivery());
                textViewTotalComplete.setText(orderStatsDetail.getTotalComplete());
                textViewTotalCancel.setText(orderStatsDetail.getTotalCancel());
            }

            @Override
            public void onFailure(Call<OrderStats> call, Throwable t) {
                // Failures are only logged, so the five counters keep whatever text they showed
                // before.
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Gathers the orders of every zone location into one list and opens the order list with it.
     */
    private void openOrderList() {
        apiService.getOrderZones(driverId).enqueue(new Callback<List<OrderZone>>() {
            @Override
            public void onResponse(Call<List<OrderZone>> call, Response<List<OrderZone>> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Orders keep the server's order, zone by zone and then location by location. For
                // example, zone North with one location holding orders 1 and 3, followed by zone
                // South holding order 2, gives the list [1, 3, 2].
                ArrayList<OrderDetail> orderDetailList = new ArrayList<>();
                for (OrderZone orderZone : response.body()) {
                    for (OrderZoneLocation orderZoneLocation : orderZone.getOrderZoneLocationList()) {
                        orderDetailList.addAll(orderZoneLocation.getOrderDetailList());
                    }
                }
                Intent intent = new Intent(context, OrderListActivity.class);
                intent.putExtra(Keys.INTENT_PARSE_ORDER_LIST, orderDetailList);
                // The screen opens only once the answer arrives. If the request fails, nothing
                // opens and the tap has no visible effect.
                open(intent);
            }

            @Override
            public void onFailure(Call<List<OrderZone>> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    private void open(Intent intent) {
        startActivity(intent);
        // The slide animation replaces the default transition for the activity just started, so it
        // must follow startActivity.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onClick(View view) {
        // A view id not listed here is ignored.
        switch (view.getId()) {
            case R.id.buttonOrders:
                open(new Intent(context, OrdersActivity.class));
                break;
            case R.id.buttonMyStock:
                open(new Intent(context, MyStockActivity.class));
                break;
            case R.id.buttonOrderList:
                openOrderList();
                break;
            case R.id.buttonSell:
                open(new Intent(context, SellActivity.class));
                break;
            case R.id.buttonZoneSelect:
                open(new Intent(context, ZoneSelectionActivity.class));
                break;
        }
    }
}
