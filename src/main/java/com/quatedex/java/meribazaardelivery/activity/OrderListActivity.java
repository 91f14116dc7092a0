/*
 * Shows a list of order details handed over by the screen that launches it, and makes no network
 * call of its own. onCreate copies the list out of the intent into a local ArrayList, gives that
 * list to an OrderListAdapter and shows it in a vertical RecyclerView under a toolbar with an up
 * arrow. The up arrow and the back button both close the screen with a slide-out animation.
 */
package com.quatedex.java.meribazaardelivery.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatedex.java.meribazaardelivery.R;
import com.quatedex.java.meribazaardelivery.adapter.OrderListAdapter;
import com.quatedex.java.meribazaardelivery.modal.OrderDetail;
import com.quatedex.java.meribazaardelivery.rest.ApiInterface;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends AppCompatActivity {

    private Context context;
    private static final String TAG = "OrderListActivity";
    private SharedPreferences sharedPreferences;
    private int zoneId;

    private List<OrderDetail> orderDetailList;
    private ApiInterface apiService;

    private RecyclerView recyclerViewOrderList;
    private OrderListAdapter orderListAdapter;
    private int driverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);


        Toolbar toolbar = findViewById(R.id.toolbarOrderList);
        setSupportActionBar(toolbar);

        context = this;
        getSupportActionBar().setTitle("Order List");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = context.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE);

        orderDetailList = new ArrayList<>();

        // The launching intent must put a serializable List of OrderDetail under this key; if the
        // extra is missing, addAll throws a NullPointerException.
        orderDetailList.addAll((List<OrderDetail>) getIntent().getSerializableExtra("intent_parse_order_list"));

        recyclerViewOrderList = findViewById(R.id.recyclerViewOrderList);

        orderListAdapter = new OrderListAdapter(context, orderDetailList);

        recyclerViewOrderList.setLayoutManager(new LinearLayoutManager(context));

        recyclerViewOrderList.setAdapter(orderListAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow takes the same path as the back button, so both use the slide
            // animation.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onBackPressed() {
        // The transition override must come right after finish() so that it replaces the default
        // exit animation for this close.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
