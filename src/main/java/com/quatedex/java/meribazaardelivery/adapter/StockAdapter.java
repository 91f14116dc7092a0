/*
 * Shows stock items with a search filter and a tap-to-expand quantity panel. The filter matches
 * against a full copy of the list, taken when the first holder is created, and writes its matches
 * back into the displayed list, which is the caller's own list. Tapping a row stores its position
 * in lastPosition and rebinds every row. The bind for that position opens the panel with a
 * slide-in animation and posts a delayed task that closes it and clears lastPosition. getFilter
 * also clears lastPosition, so an open index cannot carry over to rows in a new order.
 */
package com.quatedex.java.meribazaardelivery.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatedex.java.meribazaardelivery.R;
import com.quatedex.java.meribazaardelivery.modal.StockDetail;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class StockAdapter extends RecyclerView.Adapter<StockAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<StockDetail> stockDetailList;
    /**
     * Source for every filter pass. It stays empty until onCreateViewHolder fills it.
     */
    private List<StockDetail> stockDetailListFull = new ArrayList<>();
    /**
     * Position of the row whose panel is open, or -1 for none. A tap overwrites it, so at most one
     * row is open at a time.
     */
    private int lastPosition = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewItemName;
        private TextView textViewItemRate;
        private TextView textViewItemTotalQty;
        private TextView textViewItemTotalQtyUnit;
        private TextView textViewItemBookedQty;
        private TextView textViewItemBookedQtyUnit;
        private TextView textViewItemRemainingQty;
        private TextView textViewItemRemainingQtyUnit;
        private ImageView imageViewProductPic;
        private LinearLayout linearLayoutQuantityDetailContainer;

        public MyViewHolder(View v) {
            super(v);

            textViewItemName = v.findViewById(R.id.textViewItemName);
            textViewItemRate = v.findViewById(R.id.textViewItemRate);
            textViewItemTotalQty = v.findViewById(R.id.textViewItemTotalQty);
            textViewItemTotalQtyUnit = v.findViewById(R.id.textViewItemTotalQtyUnit);
            textViewItemBookedQty = v.findViewById(R.id.textViewItemBookedQty);
            textViewItemBookedQtyUnit = v.findViewById(R.id.textViewItemBookedQtyUnit);
            textViewItemRemainingQty = v.findViewById(R.id.textViewItemRemainingQty);
            textViewItemRemainingQtyUnit = v.findViewById(R.id.textViewItemRemainingQtyUnit);
            imageViewProductPic = v.findViewById(R.id.imageViewProductPic);
            linearLayoutQuantityDetailContainer = v.findViewById(R.id.linearLayoutQuantityDetailContainer);
        }
    }

    public StockAdapter(Context context, List<StockDetail> stockDetailList) {

        this.context = context;
        this.stockDetailList = stockDetailList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.activity_my_stock_recycler_view_item, viewGroup, false);

        // The filter always draws from this copy. It is taken once, with the first holder, after
        // the stock has loaded and while stockDetailList is unfiltered, because publishResults
        // rewrites that same list in place. A copy made during an active filter would hold only
        // the filtered rows.
        if (stockDetailListFull.isEmpty()) {
            stockDetailListFull = new ArrayList<>(stockDetailList);
        }

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {

        StockDetail stockDetail = stockDetailList.get(position);

        // Closed first on every bind, so recycled holders and every row other than lastPosition
        // start hidden.
        myViewHolder.linearLayoutQuantityDetailContainer.setVisibility(View.GONE);

        myViewHolder.textViewItemName.setText(stockDetail.getProductName());
        // Values pass through String.valueOf, so setText always receives text whatever numeric
        // type the getters return.
        myViewHolder.textViewItemRate.setText(String.valueOf(stockDetail.getProductAmount()));
        myViewHolder.textViewItemTotalQty.setText(String.valueOf(stockDetail.getTotalProductQty()));
        myViewHolder.textViewItemTotalQtyUnit.setText("Pc");
        // Booked is always shown as "0", so remaining repeats the total quantity. All three
        // quantities use the fixed unit "Pc".
        myViewHolder.textViewItemBookedQty.setText("0");
        myViewHolder.textViewItemBookedQtyUnit.setText("Pc");
        myViewHolder.textViewItemRemainingQty.setText(String.valueOf(stockDetail.getTotalProductQty()));
        myViewHolder.textViewItemRemainingQtyUnit.setText("Pc");

        Glide.with(context).load("https://store.example/images/product/" + stockDetail.getProductPic()).into(myViewHolder.imageViewProductPic);

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is the value captured at bind time. notifyDataSetChanged rebinds every
                // row, which closes the previously open panel and opens this one.
                lastPosition = position;
                notifyDataSetChanged();
            }
        });

        if(lastPosition == position) {

            myViewHolder.linearLayoutQuantityDetailContainer.setVisibility(View.VISIBLE);
            // The slide-in animation is set on the panel each time this row is bound while it is
            // the open one.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.left_in);
            myViewHolder.linearLayoutQuantityDetailContainer.setAnimation(animation);

            // Hide the quantity details again after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Runs 3000 ms (3 s) later against this holder, only while it still shows
                    // the tapped row. lastPosition is reset, so a later rebind keeps it closed.
                    if (lastPosition == position) {
                        lastPosition = -1;
                    }
                    // getBindingAdapterPosition returns a different value, including NO_POSITION,
                    // when the holder now shows another row or its position is pending. In that
                    // case the holder's own bind has already set the panel state, so the task
                    // leaves it alone.
                    if (myViewHolder.getBindingAdapterPosition() != position) {
                        return;
                    }
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.left_out);
                    myViewHolder.linearLayoutQuantityDetailContainer.setAnimation(animation);
                    // Visibility is set after the slide-out animation is assigned, and the panel
                    // stays closed on later binds because lastPosition no longer matches.
                    myViewHolder.linearLayoutQuantityDetailContainer.setVisibility(View.GONE);

                }
            }, 3000);
        }
    }

    @Override
    public int getItemCount() {
        return stockDetailList.size();
    }

    @Override
    public Filter getFilter() {

        // Clears the open row on every request for the filter, so the panel cannot reopen on
        // whichever row lands at the old position.
        lastPosition = -1;
        return stockFilter;
    }

    private Filter stockFilter = new Filter() {
        // Filter calls this on a worker thread. It only reads the full copy and builds a new list,
        // and the displayed list is changed later in publishResults on the UI thread.
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            List<StockDetail> filteredList = new ArrayList<>();

            // A null or empty query restores every item from the full copy.
            if(charSequence == null || charSequence.length() == 0){

                filteredList.addAll(stockDetailListFull);

            } else {

                // Lowercased and trimmed once per pass. For example, " Rice " becomes "rice",
                // which matches "Basmati Rice".
                String filterPattern = charSequence.toString().toLowerCase().trim();

                for(StockDetail stockDetail : stockDetailListFull){

                    // The amount is matched as text, so "12" matches an amount of 120 as well as
                    // 12. getProductName() must be non-null here.
                    if(stockDetail.getProductName().toLowerCase().contains(filterPattern) || String.valueOf(stockDetail.getProductAmount()).contains(filterPattern)){

                        filteredList.add(stockDetail);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // Clears and refills the displayed list in place instead of swapping the reference, so
            // the caller's list also shrinks to the matches. The full copy is a separate ArrayList
            // and stays whole.
            stockDetailList.clear();
            stockDetailList.addAll((List)filterResults.values);
            // A full rebind is used because the set of rows can change completely between queries.
            notifyDataSetChanged();
        }
    };
}
