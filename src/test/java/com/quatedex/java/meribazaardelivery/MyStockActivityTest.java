package com.quatedex.java.meribazaardelivery;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quatedex.java.meribazaardelivery.activity.MyStockActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

public class MyStockActivityTest extends AppTestBase {

    private MyStockActivity stock;
    private RecyclerView rows;

    private void open() {
        stock = Robolectric.buildActivity(MyStockActivity.class).setup().get();
        rows = stock.findViewById(R.id.recyclerViewMyStock);
        waitFor(() -> column(rows, R.id.textViewItemName).equals(Arrays.asList("Rice", "Sugar")));
    }

    @Test
    public void listsProductsAndTapShowsTheirQuantities() {
        open();
        assertEquals(Arrays.asList("50", "45"), column(rows, R.id.textViewItemRate));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.linearLayoutQuantityDetailContainer).getVisibility());

        rows.getChildAt(0).performClick();
        assertEquals(Arrays.asList("12", "30"), column(rows, R.id.textViewItemRemainingQty));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.linearLayoutQuantityDetailContainer).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.linearLayoutQuantityDetailContainer).getVisibility());
    }

    @Test
    public void searchFiltersByNameAndClearingRestoresAll() {
        open();
        Toolbar toolbar = stock.findViewById(R.id.toolbarMyStock);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("SUG", false);
        waitFor(() -> column(rows, R.id.textViewItemName).equals(Collections.singletonList("Sugar")));
        search.setQuery("", false);
        waitFor(() -> column(rows, R.id.textViewItemName).equals(Arrays.asList("Rice", "Sugar")));
    }
}
