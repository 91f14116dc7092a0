/*
 * Renders the products of one order. Each row shows name, quantity, unit rate and line total, with
 * both prices prefixed by the R.string.Rs text, and a product picture that Glide loads from a
 * fixed images/product base address plus the product's picture name. The list is held by reference
 * from the constructor and is only read, with one row per entry.
 */
package com.quatedex.java.meribazaardelivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatedex.java.meribazaardelivery.R;
import com.quatedex.java.meribazaardelivery.modal.OrderSingleProduct;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.MyViewHolder> {

    private Context context;
    private List<OrderSingleProduct> orderSingleProductList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewProductPic;
        private TextView textViewProductName;
        private TextView textViewProductAmount;
        private TextView textViewProductQuantity;
        private TextView textViewProductRate;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageViewProductPic = itemView.findViewById(R.id.imageViewProductPic);
            textViewProductName = itemView.findViewById(R.id.textViewProductName);
            textViewProductAmount = itemView.findViewById(R.id.textViewProductAmount);
            textViewProductQuantity = itemView.findViewById(R.id.textViewProductQuantity);
            textViewProductRate = itemView.findViewById(R.id.textViewProductRate);
        }
    }

    public OrderProductAdapter(Context context, List<OrderSingleProduct> orderSingleProductList) {

        this.context = context;
        this.orderSingleProductList = orderSingleProductList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.activity_order_detail_recycler_view_item, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        // The position indexes the same list that getItemCount measures.
        OrderSingleProduct orderSingleProduct = orderSingleProductList.get(i);

        myViewHolder.textViewProductName.setText(orderSingleProduct.getProductName());
        myViewHolder.textViewProductQuantity.setText(orderSingleProduct.getOrdersProductQty());
        // The rate view gets getOrdersProductAmount, while the view named Amount gets
        // getOrdersProductTotalAmount, the line total.
        myViewHolder.textViewProductRate.setText(context.getResources().getString(R.string.Rs) + " " + orderSingleProduct.getOrdersProductAmount());
        myViewHolder.textViewProductAmount.setText(context.getResources().getString(R.string.Rs) + " " + orderSingleProduct.getOrdersProductTotalAmount());

        // Glide ties the load to the context's lifecycle. Loading into an ImageView that already
        // has a request replaces that request, so a recycled holder does not finish loading the
        // previous row's picture.
        Glide.with(context).load("https://store.example/images/product/" + orderSingleProduct.getProductPic()).into(myViewHolder.imageViewProductPic);
    }

    @Override
    public int getItemCount() {
        return orderSingleProductList.size();
    }
}
