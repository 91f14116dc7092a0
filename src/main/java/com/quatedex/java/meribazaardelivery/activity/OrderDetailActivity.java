/*
 * Loads one order for the driver and lets them mark it delivered or cancelled. onCreate wires the
 * views, hides the action parts and calls getOrderDetail with the order id from the launching
 * intent and the stored driver id. When the reply has a true status, setData fills the screen and
 * stores customerId, customerMobile and the coordinates in fields that the contact, directions and
 * cancel actions read later. Tapping the bottom bar toggles the status panel, and picking a radio
 * button reveals submit. Submit confirms through a dialog before orderComplete or orderCancel
 * sends the change, and either one closes the screen when the reply carries a "msg" field.
 */
package com.quatedex.java.meribazaardelivery.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatedex.java.meribazaardelivery.R;
import com.quatedex.java.meribazaardelivery.adapter.OrderProductAdapter;
import com.quatedex.java.meribazaardelivery.modal.OrderSingle;
import com.quatedex.java.meribazaardelivery.modal.OrderSingleDetail;
import com.quatedex.java.meribazaardelivery.modal.OrderSingleProduct;
import com.quatedex.java.meribazaardelivery.rest.ApiClient;
import com.quatedex.java.meribazaardelivery.rest.ApiInterface;
import com.quatedex.java.meribazaardelivery.utility.CustomAlertDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class OrderDetailActivity extends AppCompatActivity {

    private static final String TAG = "OrderDetailActivity";
    private LinearLayout linearLayoutOrderStatusContainer, linearLayoutAmountContainer, linearLayoutDeliveryChargeContainer;
    private LinearLayout linearLayoutOrderStatusPending, linearLayoutContact, linearLayoutDirection;
    /**
     * Set by setData from the payment mode: false for "0", true for any other value.
     */
    private boolean isAmountPaid = false;
    private RelativeLayout relativeLayoutOrderDetailBottomContainer;
    private Context context;
    /**
     * Read once from the launching intent and sent with every one of the three server calls.
     */
    private String orderId;
    private NestedScrollView nestedScrollViewOrderDetailContainer;
    private List<OrderSingleProduct> orderSingleProductList;
    private OrderProductAdapter orderProductAdapter;
    private ProgressBar progressBarOrderDetail;
    private OrderSingle orderSingle;
    private OrderSingleDetail orderSingleDetail;
    private RecyclerView recyclerViewOrderDetail;
    private TextView textViewOrderNumber, textViewOrderDate, textViewCustomerName, textViewCustomerMobile,
            textViewCustomerLocation, textViewOrderAmount, textViewOrderTotalAmount, textViewPaymentStatus,
            textViewOrderStatus, textViewOrderDeliveryCharge, textViewPaymentMode, textViewOrderCancellationReason;
    private RadioButton radioButtonDelivered, radioButtonCanceled;
    private Button buttonSubmit;
    private ImageView imageViewCompleted, imageViewCancelled;
    private EditText editTextCancellationReason;
    private ApiInterface apiService;
    private SharedPreferences sharedPreferences;
    /**
     * Filled only by setData from the loaded order. Until then the contact and direction rows stay
     * hidden, so their click handlers cannot be reached.
     */
    private String customerId, customerMobile, latitude, longitude;
    /**
     * Stored user id, or 0 when none was saved. It is sent with the detail and cancel requests.
     */
    private int driverId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        Toolbar toolbar = findViewById(R.id.toolbarOrderDetail);
        setSupportActionBar(toolbar);

        context = this;

        getSupportActionBar().setTitle("Order Detail");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        apiService = ApiClient.getClient().create(ApiInterface.class);

        relativeLayoutOrderDetailBottomContainer = findViewById(R.id.relativeLayoutOrderDetailBottomContainer);
        linearLayoutOrderStatusContainer = findViewById(R.id.linearLayoutOrderStatusContainer);
        // The status panel starts hidden and opens from the bottom bar. The pending row is shown
        // by setData only for statuses "0" to "2".
        linearLayoutOrderStatusContainer.setVisibility(View.GONE);
        linearLayoutOrderStatusPending = findViewById(R.id.linearLayoutOrderStatusPending);
        linearLayoutOrderStatusPending.setVisibility(View.GONE);
        nestedScrollViewOrderDetailContainer = findViewById(R.id.nestedScrollViewOrderDetailContainer);
        progressBarOrderDetail = findViewById(R.id.progressBarOrderDetail);
        // The content stays hidden behind the progress bar until setData runs. If the response
        // status is false, the bar never goes away; a failed request hides it and says so.
        nestedScrollViewOrderDetailContainer.setVisibility(View.GONE);

        sharedPreferences = context.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE);

        driverId = sharedPreferences.getInt("user_id", 0);
        orderId = getIntent().getStringExtra("intent_parse_order_number");

        orderSingleProductList = new ArrayList<>();

        textViewOrderNumber = findViewById(R.id.textViewOrderNumber);
        textViewOrderDate = findViewById(R.id.textViewOrderDate);
        textViewCustomerName = findViewById(R.id.textViewCustomerName);
        textViewCustomerMobile = findViewById(R.id.textViewCustomerMobile);
        textViewCustomerLocation = findViewById(R.id.textViewCustomerLocation);
        textViewOrderAmount = findViewById(R.id.textViewOrderAmount);
        textViewOrderDeliveryCharge = findViewById(R.id.textViewOrderDeliveryCharge);
        textViewOrderTotalAmount = findViewById(R.id.textViewOrderTotalAmount);
        textViewPaymentStatus = findViewById(R.id.textViewPaymentStatus);
        textViewOrderStatus = findViewById(R.id.textViewOrderStatus);
        radioButtonDelivered = findViewById(R.id.radioButtonDelivered);
        radioButtonCanceled = findViewById(R.id.radioButtonCanceled);
        linearLayoutAmountContainer = findViewById(R.id.linearLayoutAmountContainer);
        linearLayoutDeliveryChargeContainer = findViewById(R.id.linearLayoutDeliveryChargeContainer);
        textViewPaymentMode = findViewById(R.id.textViewPaymentMode);
        buttonSubmit = findViewById(R.id.buttonSubmit);
        // Submit stays hidden until a radio button is clicked. The contact and direction rows stay
        // hidden until setData finds data for them.
        buttonSubmit.setVisibility(View.GONE);
        imageViewCompleted = findViewById(R.id.imageViewCompleted);
        imageViewCompleted.setVisibility(View.GONE);
        imageViewCancelled = findViewById(R.id.imageViewCancelled);
        imageViewCancelled.setVisibility(View.GONE);
        editTextCancellationReason = findViewById(R.id.editTextCancellationReason);
        editTextCancellationReason.setVisibility(View.GONE);
        textViewOrderCancellationReason = findViewById(R.id.textViewOrderCancellationReason);
        linearLayoutContact = findViewById(R.id.linearLayoutContact);
        linearLayoutContact.setVisibility(View.GONE);
        linearLayoutDirection = findViewById(R.id.linearLayoutDirection);
        linearLayoutDirection.setVisibility(View.GONE);

        recyclerViewOrderDetail = findViewById(R.id.recyclerViewOrderDetail);
        // Given orderSingleProductList itself, so products added in getOrderDetail's callback
        // appear after notifyDataSetChanged.
        orderProductAdapter = new OrderProductAdapter(context, orderSingleProductList);
        recyclerViewOrderDetail.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewOrderDetail.setAdapter(orderProductAdapter);


        // Only queues the request. The reply is handled later, after onCreate has set the
        // listeners below.
        getOrderDetail();

        relativeLayoutOrderDetailBottomContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap flips the panel: GONE becomes VISIBLE, and any other state becomes
                // GONE.
                if (linearLayoutOrderStatusContainer.getVisibility() == View.GONE) {
                    linearLayoutOrderStatusContainer.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutOrderStatusContainer.setVisibility(View.GONE);
                }

            }
        });

        radioButtonDelivered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two buttons are kept exclusive by hand here. The reason box shows only for a
                // cancellation, and either choice reveals submit.
                radioButtonCanceled.setChecked(false);
                radioButtonDelivered.setChecked(true);
                editTextCancellationReason.setVisibility(View.GONE);
                buttonSubmit.setVisibility(View.VISIBLE);
            }
        });

        radioButtonCanceled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioButtonCanceled.setChecked(true);
                radioButtonDelivered.setChecked(false);
                editTextCancellationReason.setVisibility(View.VISIBLE);
                buttonSubmit.setVisibility(View.VISIBLE);
            }
        });

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel is checked first. With neither button checked, nothing happens.
                if (radioButtonCanceled.isChecked()) {
                    // Blank or whitespace-only reasons are refused with an error on the field. For
                    // example, "   " trims to "" and is rejected.
                    if (editTextCancellationReason.getText().toString().trim().equals("")) {
                        editTextCancellationReason.requestFocus();
                        editTextCancellationReason.setError("Enter a reason for cancellation of this order..");

                    } else {
                        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);

                        customAlertDialog.setTitle("Order Cancellation");
                        customAlertDialog.setAlertIcon(R.drawable.cancel);
                        customAlertDialog.setMessage("Are you sure you want to cancel this order!!");
                        customAlertDialog.setPositiveButton("Yes", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customAlertDialog.dismiss();
                                // Sends the untrimmed text. The trim above is used only for the
                                // emptiness check.
                                orderCancel(editTextCancellationReason.getText().toString());
                            }
                        });
                        customAlertDialog.setNegativeButton("No", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customAlertDialog.dismiss();
                            }
                        });

                    }
                } else if (radioButtonDelivered.isChecked()) {
                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                    customAlertDialog.setTitle("Order Completion");
                    customAlertDialog.setAlertIcon(R.drawable.completed);
                    customAlertDialog.setMessage("Do you want to complete this order");
                    customAlertDialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customAlertDialog.dismiss();
                            orderComplete();
                        }
                    });
                    customAlertDialog.setNegativeButton("No", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customAlertDialog.dismiss();
                        }
                    });

                }

            }
        });


        linearLayoutContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: " + customerMobile);

                // Prepends +91 to the stored number. For example, 9000000000 becomes
                // +919000000000, which Uri.encode turns into %2B919000000000 in the tel: URI.
                // ACTION_DIAL only opens the dialler with the number filled in and does not place
                // the call.
                String phoneNumber = "+91" + customerMobile;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + Uri.encode(phoneNumber)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });

        linearLayoutDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The geo URI with a query asks a maps app to search for the coordinates. For
                // example, latitude 28.6 and longitude 77.2 give geo:0,0?q=28.6, 77.2.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + latitude + ", " + longitude));
                context.startActivity(intent);
            }
        });

    }

    private void orderComplete() {
        // Only the order id is sent. On success, the server's own msg text is shown and the screen
        // closes.
        Call<JsonObject> orderCompleteCall = apiService.orderComplete(orderId);
        orderCompleteCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonObject = response.body();
                // An error reply, or one without "msg", is handled as a failure.
                if (jsonObject == null || !jsonObject.has("msg")) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Toast.makeText(context, jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e(TAG, t.toString());
                // Covers both network errors and error replies passed here from onResponse.
                Toast.makeText(context, "Could not update this order, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void orderCancel(String cancellationReason) {

        // Sends the driver, customer and order ids with the reason. customerId holds a value only
        // after setData has run.
        Call<JsonObject> orderCancelCall = apiService.orderCancel(driverId, customerId, orderId, cancellationReason);
        orderCancelCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonObject = response.body();
                if (jsonObject == null || !jsonObject.has("msg")) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Toast.makeText(context, jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e(TAG, t.toString());
                Toast.makeText(context, "Could not update this order, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void getOrderDetail() {
        Call<OrderSingle> orderSingleCall = apiService.getOrderDetail(driverId, orderId);
        orderSingleCall.enqueue(new Callback<OrderSingle>() {
            @Override
            public void onResponse(Call<OrderSingle> call, Response<OrderSingle> response) {
                orderSingle = response.body();
                if (orderSingle == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Serialises the request and the body to JSON for the debug log on every reply
                // that has a body.
                Log.d("ApiResponse>>", "ApiCall" + new Gson().toJson(call.request()));
                Log.d("ApiResponse>>", "ApiResponse" + new Gson().toJson(response.body()));
                if (orderSingle.getStatus()) {
                    // Only the first entry of the detail list is used. setData must run after this
                    // assignment, since it reads every value from orderSingleDetail.
                    orderSingleDetail = orderSingle.getOrderSingleData().getOrderSingleDetailList().get(0);

                    setData();

                    // Products are appended to the adapter's list. An empty product list skips the
                    // refresh.
                    if (!orderSingle.getOrderSingleData().getOrderSingleProductList().isEmpty()) {
                        orderSingleProductList.addAll(orderSingle.getOrderSingleData().getOrderSingleProductList());
                        orderProductAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderSingle> call, Throwable t) {
                Log.e(TAG, t.toString());
                // Hides the spinner so the screen does not stay loading. The content view stays
                // hidden.
                progressBarOrderDetail.setVisibility(View.GONE);
                Toast.makeText(context, "Could not load this order, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setData() {

        nestedScrollViewOrderDetailContainer.setVisibility(View.VISIBLE);
        progressBarOrderDetail.setVisibility(View.GONE);

        // Kept for orderCancel, which sends it with the cancellation.
        customerId = orderSingleDetail.getCustomerOrderCustomerid();

        customerMobile = orderSingleDetail.getCustomerMobileno();
        // An empty number hides the call row, and any other value shows it.
        if (!customerMobile.equals("")) {
            linearLayoutContact.setVisibility(View.VISIBLE);
        } else {
            linearLayoutContact.setVisibility(View.GONE);
        }

        latitude = orderSingleDetail.getCustomerLatitude();
        longitude = orderSingleDetail.getCustomerLongitude();
        // Directions are hidden only when both coordinates are empty. One present value is enough
        // to show the row, for example "28.6" with "".
        if (latitude.equals("") && longitude.equals("")) {
            linearLayoutDirection.setVisibility(View.GONE);
        } else {
            linearLayoutDirection.setVisibility(View.VISIBLE);
        }


        // Dates from the server in yyyy-MM-dd HH:mm:ss form are shown as day, short month name and
        // year. A value that fails to parse leaves the shown date empty.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        Date orderDate;
        String orderDateOutput = "";
        try {
            orderDate = simpleDateFormat.parse(orderSingleDetail.getOrderDate());
            orderDateOutput = simpleDateFormat2.format(orderDate);

        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        textViewOrderNumber.setText(orderSingleDetail.getCustomerOrderId());
        textViewOrderDate.setText(orderDateOutput);
        textViewCustomerName.setText(orderSingleDetail.getCustomerName());
        textViewCustomerMobile.setText(orderSingleDetail.getCustomerMobileno());
        textViewCustomerLocation.setText(orderSingleDetail.getCustomerAddress());
        // Each amount is prefixed with the R.string.Rs text and a space and shown as sent, with no
        // number formatting.
        textViewOrderAmount.setText(getResources().getString(R.string.Rs) + " " + orderSingleDetail.getOrderTotalAmount());
        textViewOrderDeliveryCharge.setText(getResources().getString(R.string.Rs) + " " + orderSingleDetail.getOrderDeliveryCharge());
        textViewOrderTotalAmount.setText(getResources().getString(R.string.Rs) + " " + orderSingleDetail.getOrderFinalAmount());

        // Only a delivery charge of exactly "0" hides both the charge and subtotal rows, leaving
        // the total. A value such as "0.00" does not match, so the rows stay shown.
        if (orderSingleDetail.getOrderDeliveryCharge().equals("0")) {
            linearLayoutDeliveryChargeContainer.setVisibility(View.GONE);
            linearLayoutAmountContainer.setVisibility(View.GONE);
        } else {
            linearLayoutDeliveryChargeContainer.setVisibility(View.VISIBLE);
            linearLayoutAmountContainer.setVisibility(View.VISIBLE);
        }

        // Payment mode "0" is shown as cash still to pay, and any other value as paid online. The
        // paid branch leaves textViewPaymentMode's visibility as it was.
        if (orderSingleDetail.getPaymentMode().equals("0")) {
            isAmountPaid = false;
            textViewPaymentStatus.setText("To Pay");
            textViewPaymentStatus.setTextColor(Color.parseColor("#FF5555"));
            textViewPaymentMode.setVisibility(View.VISIBLE);
            textViewPaymentMode.setText("By Cash");
        } else {
            isAmountPaid = true;
            textViewPaymentStatus.setText("Amount Paid");
            textViewPaymentStatus.setTextColor(Color.parseColor("#55FF55"));
            textViewPaymentMode.setText("By Online Payment");
        }

        // Status "0", "1" and "2" show the pending row as Pending, In Process or Ready To Deliver.
        // "3" and "4" hide it and add the completion date. Any other value leaves the status text
        // as the layout set it.
        if (orderSingleDetail.getOrderStatus().equals("0")) {

            textViewOrderStatus.setText("Pending");
            textViewOrderStatus.setTextColor(Color.parseColor("#5ba710"));
            linearLayoutOrderStatusPending.setVisibility(View.VISIBLE);

        } else if (orderSingleDetail.getOrderStatus().equals("1")) {

            textViewOrderStatus.setText("In Process..");
            linearLayoutOrderStatusPending.setVisibility(View.VISIBLE);
            textViewOrderStatus.setTextColor(Color.parseColor("#f39244"));
            imageViewCancelled.setVisibility(View.GONE);
            imageViewCompleted.setVisibility(View.GONE);

        } else if (orderSingleDetail.getOrderStatus().equals("2")) {

            textViewOrderStatus.setText("Ready To Deliver..");
            linearLayoutOrderStatusPending.setVisibility(View.VISIBLE);
            textViewOrderStatus.setTextColor(Color.parseColor("#f39244"));
            imageViewCancelled.setVisibility(View.GONE);
            imageViewCompleted.setVisibility(View.GONE);

        } else if (orderSingleDetail.getOrderStatus().equals("3")) {

            String alloutput = "";
            try {
                // A parse failure still shows "Completed on " with nothing after it.
                orderDate = simpleDateFormat.parse(orderSingleDetail.getOrderCompletedDate());
                alloutput = simpleDateFormat2.format(orderDate);

            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            linearLayoutOrderStatusPending.setVisibility(View.GONE);
            textViewOrderStatus.setText("Completed on " + alloutput);
            textViewOrderStatus.setTextColor(Color.parseColor("#41af75"));
            imageViewCancelled.setVisibility(View.GONE);
            imageViewCompleted.setVisibility(View.VISIBLE);
            textViewPaymentMode.setVisibility(View.VISIBLE);
            // Completion sets the payment text to paid, replacing "To Pay" set above for a cash
            // order.
            textViewPaymentStatus.setText("Amount Paid");
            textViewPaymentStatus.setTextColor(Color.parseColor("#55FF55"));

        } else if (orderSingleDetail.getOrderStatus().equals("4")) {

            String alloutput = "";
            try {
                // Cancelled orders also take their shown date from getOrderCompletedDate.
                orderDate = simpleDateFormat.parse(orderSingleDetail.getOrderCompletedDate());
                alloutput = simpleDateFormat2.format(orderDate);

            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            linearLayoutOrderStatusPending.setVisibility(View.GONE);
            textViewOrderStatus.setText("Canceled on " + alloutput);
            textViewOrderStatus.setTextColor(Color.parseColor("#FE4747"));
            imageViewCancelled.setVisibility(View.VISIBLE);
            imageViewCompleted.setVisibility(View.GONE);
            // Hides the payment mode and replaces the payment status set above with the
            // cancellation text.
            textViewPaymentMode.setVisibility(View.GONE);
            textViewPaymentStatus.setText("Order Cancelled");
            textViewPaymentStatus.setTextColor(Color.parseColor("#FE4747"));

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the toolbar up arrow is handled here. It is routed through onBackPressed so the
        // same exit animation plays.
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            onBackPressed();
            return true;
        }
    }


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


}
