/*
 * Lists the driver's orders from the server and lets five filter buttons choose which set is
 * loaded: all, today, or one of three status values. A tap resets all five backgrounds, marks the
 * tapped button active and calls one of the getOrders overloads. Their callbacks stop the shimmer
 * placeholder, refill orderDataList and notify the adapter built on that list. The driver id read
 * from shared preferences is sent with every request. Each time the screen resumes, the shimmer
 * restarts and the Today filter and today's request are applied again.
 */
package com.quatedex.java.meribazaardelivery.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatedex.java.meribazaardelivery.R;
import com.quatedex.java.meribazaardelivery.adapter.OrderAdapter;
import com.quatedex.java.meribazaardelivery.modal.Order;
import com.quatedex.java.meribazaardelivery.modal.OrderData;
import com.quatedex.java.meribazaardelivery.rest.ApiClient;
import com.quatedex.java.meribazaardelivery.rest.ApiInterface;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class OrdersActivity extends AppCompatActivity implements View.OnClickListener {

    private Context context;
    private static final String TAG = "OrdersActivity";
    private SharedPreferences sharedPreferences;
    private int zoneId;

    /**
     * This is the backing list given to orderAdapter once in onCreate; it is only cleared and
     * refilled, never reassigned.
     */
    private List<OrderData> orderDataList;
    private ApiInterface apiService;
    private RecyclerView recyclerViewOrders;
    private OrderAdapter orderAdapter;
    private int driverId;
    /**
     * Holds the reply body from whichever request answered last; only the callbacks read it.
     */
    private Order order;
    private TextView textViewAllOrders, textViewTodayOrders, textViewPendingOrders, textViewCompletedOrders, textViewCancelledOrders;
    private LinearLayout linearLayoutNoDataAvailableContainer;
    private ShimmerFrameLayout shimmerFrameLayoutOrders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);

        Toolbar toolbar = findViewById(R.id.toolbarOrders);
        setSupportActionBar(toolbar);

        context = this;

        textViewAllOrders = findViewById(R.id.textViewAllOrders);
        textViewTodayOrders = findViewById(R.id.textViewTodayOrders);
        textViewPendingOrders = findViewById(R.id.textViewPendingOrders);
        textViewCompletedOrders = findViewById(R.id.textViewCompletedOrders);
        textViewCancelledOrders = findViewById(R.id.textViewCancelledOrders);

        textViewAllOrders.setOnClickListener(this);
        textViewTodayOrders.setOnClickListener(this);
        textViewPendingOrders.setOnClickListener(this);
        textViewCompletedOrders.setOnClickListener(this);
        textViewCancelledOrders.setOnClickListener(this);

        shimmerFrameLayoutOrders = findViewById(R.id.shimmerFrameLayoutOrders);

        linearLayoutNoDataAvailableContainer = findViewById(R.id.linearLayoutNoDataAvailableContainer);
        // Stays hidden until a reply comes back with an empty order list.
        linearLayoutNoDataAvailableContainer.setVisibility(View.GONE);

        getSupportActionBar().setTitle("Orders");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = context.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE);

        orderDataList = new ArrayList<>();

        // A missing user_id gives 0, and that value is then sent as the driver id in every
        // request.
        driverId = sharedPreferences.getInt("user_id", 0);

        Log.d(TAG, "driver_id=" + driverId);

        zoneId = sharedPreferences.getInt("zone_id", 0);

        apiService = ApiClient.getClient().create(ApiInterface.class);

        recyclerViewOrders = findViewById(R.id.recyclerViewOrders);

        orderAdapter = new OrderAdapter(context, orderDataList);

        recyclerViewOrders.setLayoutManager(new LinearLayoutManager(context));

        recyclerViewOrders.setAdapter(orderAdapter);

        // The screen starts on the Today filter: all highlights are cleared, then Today is marked
        // active to match the request below.
        orderSortingOptionReset();
        textViewTodayOrders.setBackground(getResources().getDrawable(R.drawable.order_sorting_btn_active));

        // Formats the current device date in the default time zone as a four-digit year, month and
        // day joined by dashes, the form the dated requests send.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = Calendar.getInstance().getTime();
        String date = simpleDateFormat.format(d);

        getOrders(date);

    }

    /**
     * Puts the inactive background on all five filter buttons; each caller then sets its own
     * button active, so exactly one is highlighted.
     */
    private void orderSortingOptionReset() {
        textViewAllOrders.setBackground(getResources().getDrawable(R.drawable.order_sorting_btn));
        textViewTodayOrders.setBackground(getResources().getDrawable(R.drawable.order_sorting_btn));
        textViewPendingOrders.setBackground(getResources().getDrawable(R.drawable.order_sorting_btn));
        textViewCompletedOrders.setBackground(getResources().getDrawable(R.drawable.order_sorting_btn));
        textViewCancelledOrders.setBackground(getResources().getDrawable(R.drawable.order_sorting_btn));
    }


    /**
     * Fetches every order for the driver with no date or status filter; the All button uses it.
     */
    private void getOrders() {
        apiService.getOrders(driverId).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(Call<Order> call, Response<Order> response) {

                order = response.body();
                // An error reply carries no body and is handled as a failure.
                if (order == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // The shimmer is stopped on both success and failure, so the loading placeholder
                // goes away once any reply arrives.
                shimmerFrameLayoutOrders.stopShimmerAnimation();
                shimmerFrameLayoutOrders.setVisibility(View.GONE);

                orderDataList.clear();

                // The rows are replaced either way, and an empty result shows the no-data
                // placeholder. The adapter holds this same list object.
                if (order.getOrderDataList().isEmpty()) {
                    linearLayoutNoDataAvailableContainer.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutNoDataAvailableContainer.setVisibility(View.GONE);
                    orderDataList.addAll(order.getOrderDataList());
                }
                // This runs in both branches, so the cleared rows disappear even when the new
                // result is empty.
                orderAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<Order> call, Throwable t) {
                // A failure stops the shimmer and says so in a Toast; the placeholder and current
                // rows stay as they were.
                Log.e(TAG, t.toString());
                shimmerFrameLayoutOrders.stopShimmerAnimation();
                shimmerFrameLayoutOrders.setVisibility(View.GONE);
                Toast.makeText(context, "Could not load the orders, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the driver's orders for one day, given as a yyyy-MM-dd string; the reply is handled
     * the same way as in the unfiltered overload.
     */
    private void getOrders(String date) {
        apiService.getOrders(driverId, date).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(Call<Order> call, Response<Order> response) {

                order = response.body();
                if (order == null) {
                    // A reply with no body, such as a non-2xx status, goes to onFailure wrapped in
                    // an HttpException built from the response, so it gets the same log entry and
                    // Toast.
                    onFailure(call, new HttpException(response));
                    return;
                }

                shimmerFrameLayoutOrders.stopShimmerAnimation();
                shimmerFrameLayoutOrders.setVisibility(View.GONE);

                orderDataList.clear();
                if (order.getOrderDataList().isEmpty()) {
                    linearLayoutNoDataAvailableContainer.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutNoDataAvailableContainer.setVisibility(View.GONE);
                    orderDataList.addAll(order.getOrderDataList());
                }
                orderAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<Order> call, Throwable t) {
                Log.e(TAG, t.toString());
                shimmerFrameLayoutOrders.stopShimmerAnimation();
                shimmerFrameLayoutOrders.setVisibility(View.GONE);
                Toast.makeText(context, "Could not load the orders, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches orders with one status value and no date; onClick passes 2, 3 or 4 from the Pending,
     * Completed and Cancelled buttons.
     */
    private void getOrders(int orderStatus) {
        apiService.getOrders(driverId, orderStatus).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(Call<Order> call, Response<Order> response) {

                order = response.body();
                if (order == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                shimmerFrameLayoutOrders.stopShimmerAnimation();
                shimmerFrameLayoutOrders.setVisibility(View.GONE);

                orderDataList.clear();
                if (order.getOrderDataList().isEmpty()) {
                    linearLayoutNoDataAvailableContainer.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutNoDataAvailableContainer.setVisibility(View.GONE);
                    orderDataList.addAll(order.getOrderDataList());
                }
                orderAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<Order> call, Throwable t) {
                Log.e(TAG, t.toString());
                shimmerFrameLayoutOrders.stopShimmerAnimation();
                shimmerFrameLayoutOrders.setVisibility(View.GONE);
                Toast.makeText(context, "Could not load the orders, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends a date string and a status value in one request; the reply is handled as in the other
     * overloads.
     */
    private void getOrders(String dateString, int orderStatus) {
        apiService.getOrders(driverId, dateString, orderStatus).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(Call<Order> call, Response<Order> response) {

                order = response.body();
                if (order == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                shimmerFrameLayoutOrders.stopShimmerAnimation();
                shimmerFrameLayoutOrders.setVisibility(View.GONE);

                orderDataList.clear();
                if (order.getOrderDataList().isEmpty()) {
                    linearLayoutNoDataAvailableContainer.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutNoDataAvailableContainer.setVisibility(View.GONE);
                    orderDataList.addAll(order.getOrderDataList());
                }
                orderAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<Order> call, Throwable t) {
                Log.e(TAG, t.toString());
                shimmerFrameLayoutOrders.stopShimmerAnimation();
                shimmerFrameLayoutOrders.setVisibility(View.GONE);
                Toast.makeText(context, "Could not load the orders, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs after onCreate on first start and again on every return to this screen, so the filter
     * always comes back to Today and the list is reloaded from the server.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The shimmer is made visible here, not in onCreate; whichever callback answers hides it
        // again.
        shimmerFrameLayoutOrders.setVisibility(View.VISIBLE);
        shimmerFrameLayoutOrders.startShimmerAnimation();

        orderSortingOptionReset();
        textViewTodayOrders.setBackground(getResources().getDrawable(R.drawable.order_sorting_btn_active));

        // The date is computed again on each resume, so a screen left open past midnight asks for
        // the new day when it comes back.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = Calendar.getInstance().getTime();
        String date = simpleDateFormat.format(d);

        getOrders(date);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow reuses onBackPressed so that it gets the same exit animation.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
        // This must follow finish() directly to set the exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Each case resets the highlights before marking its own button, then fires a request; a view
     * id not listed here does nothing.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.textViewAllOrders:

                orderSortingOptionReset();
                textViewAllOrders.setBackground(getResources().getDrawable(R.drawable.order_sorting_btn_active));
                // With no argument, the unfiltered overload is chosen.
                getOrders();
                break;
            case R.id.textViewCancelledOrders:

                orderSortingOptionReset();
                textViewCancelledOrders.setBackground(getResources().getDrawable(R.drawable.order_sorting_btn_active));
                getOrders(4);
                break;
            case R.id.textViewCompletedOrders:
                orderSortingOptionReset();
                textViewCompletedOrders.setBackground(getResources().getDrawable(R.drawable.order_sorting_btn_active));
                getOrders(3);
                break;
            case R.id.textViewPendingOrders:
                orderSortingOptionReset();
                textViewPendingOrders.setBackground(getResources().getDrawable(R.drawable.order_sorting_btn_active));
                getOrders(2);
                break;
            case R.id.textViewTodayOrders:
                orderSortingOptionReset();
                textViewTodayOrders.setBackground(getResources().getDrawable(R.drawable.order_sorting_btn_active));
                // Same date computation as onCreate and onResume, repeated so that a tap always
                // uses the current day.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date d = Calendar.getInstance().getTime();
                String date = simpleDateFormat.format(d);
                getOrders(date);
                break;
        }
    }
}
