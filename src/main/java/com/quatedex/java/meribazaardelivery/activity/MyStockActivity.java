/*
 * Shows a searchable list of stock items fetched from the server. onCreate builds the list, the
 * adapter and the API service, then getStock requests the products in the background. Its callback
 * appends the returned details to the same list the adapter holds and refreshes the view. Each
 * change in the toolbar search field goes to the adapter's filter, and both the up arrow and a
 * back press close the screen with a slide animation.
 */
package com.quatedex.java.meribazaardelivery.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatedex.java.meribazaardelivery.R;
import com.quatedex.java.meribazaardelivery.adapter.StockAdapter;
import com.quatedex.java.meribazaardelivery.modal.Stock;
import com.quatedex.java.meribazaardelivery.modal.StockDetail;
import com.quatedex.java.meribazaardelivery.rest.ApiClient;
import com.quatedex.java.meribazaardelivery.rest.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MyStockActivity extends AppCompatActivity {

    private static final String TAG = "MyStockActivity";
    private Context context;
    private Stock stock;
    /**
     * Shared with stockAdapter, which is given this same list, so items added here appear once
     * notifyDataSetChanged is called.
     */
    private List<StockDetail> stockDetailList;
    private StockAdapter stockAdapter;
    private RecyclerView recyclerViewMyStock;
    private ApiInterface apiService;
    private SharedPreferences sharedPreferences;
    private int driverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_stock);
        Toolbar toolbar = findViewById(R.id.toolbarMyStock);
        setSupportActionBar(toolbar);
        context = this;
        getSupportActionBar().setTitle("My Stock");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // If no "user_id" has been stored, getInt returns the default of 0.
        sharedPreferences = context.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE);
        stockDetailList = new ArrayList<>();

        driverId = sharedPreferences.getInt("user_id",0);
        apiService = ApiClient.getClient().create(ApiInterface.class);


        recyclerViewMyStock = findViewById(R.id.recyclerViewMyStock);
        // Must come after stockDetailList is created, since the adapter keeps that list reference.
        stockAdapter = new StockAdapter(context,stockDetailList);
        recyclerViewMyStock.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewMyStock.setAdapter(stockAdapter);



        // Called last, so apiService and stockAdapter already exist when the reply arrives.
        getStock();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_menu_search,menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke, while submit does nothing extra. Returning false
                // leaves any default handling to the SearchView.
                stockAdapter.getFilter().filter(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }



    private void getStock() {
        Call<Stock> stockCall = apiService.getProducts();
        stockCall.enqueue(new Callback<Stock>() {
            @Override
            public void onResponse(Call<Stock> call, Response<Stock> response) {
                stock = response.body();
                // An error reply carries no body and is handled as a failure.
                if (stock == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Appends rather than replaces. getStock runs once per onCreate, so the list
                // starts empty and holds exactly what the server sent.
                stockDetailList.addAll(stock.getStockDetailList());
                stockAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Stock> call, Throwable t) {
                // Failures, including error replies routed here from onResponse, are only logged,
                // and the list stays empty.
                Log.e(TAG, t.toString());
            }
        });

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the toolbar up arrow is handled here. Every other item gets the default handling.
        if (itemId != android.R.id.home)
            return super.onOptionsItemSelected(item);
        else {
            onBackPressed();
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Must follow finish so the slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
