/*
 * Shows OrderData entries as rows with order number, date, customer name and mobile number, plus a
 * status label whose text, color and icon depend on the order's status code. Tapping a row opens
 * OrderDetailActivity and passes the order id in the "intent_parse_order_number" extra. The list
 * is kept by reference from the constructor and is only read, so it must not change while shown
 * unless the adapter is notified.
 */
package com.quatedex.java.meribazaardelivery.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatedex.java.meribazaardelivery.R;
import com.quatedex.java.meribazaardelivery.activity.OrderDetailActivity;
import com.quatedex.java.meribazaardelivery.modal.OrderData;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {

    /**
     * Log tag for the per-bind debug message below.
     */
    private static final String TAG = "OrderAdapter";
    private Context context;
    private List<OrderData> orderDataList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewOrderNumber;
        private TextView textViewOrderDate;
        private TextView textViewOrderStatus;
        private TextView textViewCustomerName;
        private TextView textViewCustomerMobileNumber;
        private ImageView imageViewOrderStatus;


        public MyViewHolder(View itemView) {
            super(itemView);

            textViewOrderNumber = itemView.findViewById(R.id.textViewOrderNumber);
            textViewOrderDate = itemView.findViewById(R.id.textViewOrderDate);
            textViewOrderStatus = itemView.findViewById(R.id.textViewOrderStatus);
            textViewCustomerName = itemView.findViewById(R.id.textViewCustomerName);
            textViewCustomerMobileNumber = itemView.findViewById(R.id.textViewCustomerMobileNumber);
            imageViewOrderStatus = itemView.findViewById(R.id.imageViewOrderStatus);

            // Hidden by default. Only the completed and canceled statuses turn it on during
            // binding.
            imageViewOrderStatus.setVisibility(View.GONE);
        }
    }

    public OrderAdapter(Context context, List<OrderData> orderDataList) {

        this.context = context;
        this.orderDataList = orderDataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.activity_orders_recycler_view_item, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        // The position indexes the same list that getItemCount measures.
        OrderData orderData = orderDataList.get(i);

        // Logs at debug level once for each bind, so scrolling back over a row logs it again.
        Log.d(TAG, "ORDER ID>>"+ orderData.getCustomerOrderId());

        myViewHolder.textViewOrderNumber.setText(orderData.getCustomerOrderId());
        myViewHolder.textViewOrderDate.setText(orderData.getOrderDate());
        myViewHolder.textViewCustomerName.setText(orderData.getCustomerName());
        myViewHolder.textViewCustomerMobileNumber.setText(orderData.getCustomerMobileno());
        // Reset on every bind because holders are recycled. A holder that last showed a completed
        // order would otherwise keep its icon when rebound to a pending one.
        myViewHolder.imageViewOrderStatus.setVisibility(View.GONE);

        // Status codes are compared as strings: "0" pending, "1" processing, "2" ready to deliver,
        // "3" completed, "4" canceled. Any other code matches no branch, so the label keeps the
        // text and color this holder had before. getOrderStatus() must be non-null, because equals
        // is called on it.
        if(orderData.getOrderStatus().equals("0")){

            myViewHolder.textViewOrderStatus.setText("Pending..");
            myViewHolder.textViewOrderStatus.setTextColor(Color.parseColor("#5ba710"));

        } else if(orderData.getOrderStatus().equals("1")){

            myViewHolder.textViewOrderStatus.setText("Processing..");
            myViewHolder.textViewOrderStatus.setTextColor(Color.parseColor("#f39244"));

        } else if(orderData.getOrderStatus().equals("2")){

            myViewHolder.textViewOrderStatus.setText("Ready to deliver..");
            myViewHolder.textViewOrderStatus.setTextColor(Color.parseColor("#b3670b"));

        } else if(orderData.getOrderStatus().equals("3")){

            myViewHolder.textViewOrderStatus.setText("Completed..");
            myViewHolder.textViewOrderStatus.setTextColor(Color.parseColor("#2a5f81"));
            // Statuses "3" and "4" are the only ones that show the icon, each with its own
            // drawable.
            myViewHolder.imageViewOrderStatus.setVisibility(View.VISIBLE);
            myViewHolder.imageViewOrderStatus.setImageResource(R.drawable.completed);

        } else if(orderData.getOrderStatus().equals("4")){

            myViewHolder.textViewOrderStatus.setText("Canceled..");
            myViewHolder.textViewOrderStatus.setTextColor(Color.parseColor("#FE4747"));
            myViewHolder.imageViewOrderStatus.setVisibility(View.VISIBLE);
            myViewHolder.imageViewOrderStatus.setImageResource(R.drawable.calcelled);
        }
        // A fresh listener is attached on each bind, so a tap uses the order bound now and not the
        // one this recycled holder showed earlier.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, OrderDetailActivity.class);
                // Sends getOrderId(), which is a different getter from the getCustomerOrderId()
                // value shown as the order number.
                intent.putExtra("intent_parse_order_number", orderData.getOrderId());
                // The adapter's context starts the activity without extra intent flags, so it
                // needs to be an Activity context.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderDataList.size();
    }
}
