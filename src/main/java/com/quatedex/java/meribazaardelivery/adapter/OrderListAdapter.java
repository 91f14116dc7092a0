/*
 * Lists OrderDetail entries as rows showing order id, cart date, and amount prefixed with the
 * R.string.Rs text. Tapping a row opens OrderDetailActivity with a slide transition. The adapter
 * keeps the caller's list by reference and never changes it. Its context must be an
 * OrderListActivity, because the click handler casts the context to that type to set the
 * transition.
 */
package com.quatedex.java.meribazaardelivery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatedex.java.meribazaardelivery.R;
import com.quatedex.java.meribazaardelivery.activity.OrderDetailActivity;
import com.quatedex.java.meribazaardelivery.activity.OrderListActivity;
import com.quatedex.java.meribazaardelivery.modal.OrderDetail;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyViewHolder> {

    private Context context;
    private List<OrderDetail> orderDetailList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewOrderNumber;
        private TextView textViewOrderDate;
        private TextView textViewCustomerName;
        private TextView textViewOrderAmount;

        public MyViewHolder(View itemView) {
            super(itemView);

            textViewOrderNumber = itemView.findViewById(R.id.textViewOrderNumber);
            textViewOrderDate = itemView.findViewById(R.id.textViewOrderDate);
            textViewCustomerName = itemView.findViewById(R.id.textViewCustomerName);
            textViewOrderAmount = itemView.findViewById(R.id.textViewOrderAmount);
        }
    }

    public OrderListAdapter(Context context, List<OrderDetail> orderDetailList) {

        this.context = context;
        this.orderDetailList = orderDetailList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.activity_order_list_recycler_view_item, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        // The position indexes the same list that getItemCount measures.
        OrderDetail orderDetail = orderDetailList.get(i);

        myViewHolder.textViewOrderNumber.setText(orderDetail.getOrdersProductsOrderId());
        myViewHolder.textViewOrderDate.setText(orderDetail.getOrdersCartDate());
        // Built as the Rs string resource, one space, then the amount. An amount of 250 therefore
        // shows as that prefix followed by " 250".
        myViewHolder.textViewOrderAmount.setText(context.getResources().getString(R.string.Rs) + " " + orderDetail.getOrdersProductAmount());

        // The listener is replaced on every bind, so a recycled holder opens the order it
        // currently shows.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, OrderDetailActivity.class);
                // The detail screen reads the order's id under this name.
                intent.putExtra("intent_parse_order_number", orderDetail.getOrdersProductsOrderId());
                // The transition override on the next line has to follow startActivity to apply to
                // this launch. The cast there throws ClassCastException if the context is not an
                // OrderListActivity.
                context.startActivity(intent);
                ((OrderListActivity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderDetailList.size();
    }
}
