/*
 * Drives the driver's stock list under Robolectric. Rows must show product names and rates, and a
 * tap expands only the tapped row's quantity details. The toolbar search filters names regardless
 * of case and restores the full list when cleared, and an error reply leaves the list empty.
 */
package com.quatedex.java.meribazaardelivery;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.quatedex.java.meribazaardelivery.activity.MyStockActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

public class MyStockActivityTest extends AppTestBase {

    private MyStockActivity stock;
    private RecyclerView rows;

    /**
     * Waits until the row names equal the given names in order, which is how each test knows the
     * product reply has been drawn.
     */
    private void open(String... names) {
        stock = Robolectric.buildActivity(MyStockActivity.class).setup().get();
        rows = stock.findViewById(R.id.recyclerViewMyStock);
        waitFor(() -> column(rows, R.id.textViewItemName).equals(Arrays.asList(names)));
    }

    @Test
    public void listsProductsAndTapShowsTheirQuantities() {
        open("Rice", "Sugar");
        assertEquals(Arrays.asList("50", "45"), column(rows, R.id.textViewItemRate));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.linearLayoutQuantityDetailContainer).getVisibility());

        // Clicking the first row expands it while the second row's details stay hidden, so
        // expansion is per row.
        rows.getChildAt(0).performClick();
        assertEquals(Arrays.asList("12", "30"), column(rows, R.id.textViewItemRemainingQty));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.linearLayoutQuantityDetailContainer).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.linearLayoutQuantityDetailContainer).getVisibility());
    }

    @Test
    public void searchFiltersByNameAndClearingRestoresAll() {
        // More matches than the list keeps spare rows for, so the filtered list makes new ones.
        String[] names = {"Rice", "Sugar", "Tea 3", "Tea 4", "Tea 5", "Tea 6", "Tea 7", "Tea 8"};
        // Starts at index 2 because Rice and Sugar are already in the data. Each added product
        // gets id i + 1, so Tea 3 has id 3 and so on up to Tea 8 with id 8.
        for (int i = 2; i < names.length; i++) {
            server.data().getAsJsonArray("products").add(new JsonParser().parse("{\"product_id\":\"" + (i + 1) + "\",\"product_name\":\""
                    + names[i] + "\",\"product_amount\":\"10\",\"total_product_qty\":\"1\",\"product_pic\":\"t.png\"}"));
        }
        open(names);
        Toolbar toolbar = stock.findViewById(R.id.toolbarMyStock);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Upper-case SUG still finds Sugar, and lower-case tea below finds the Tea names, so the
        // filter ignores case.
        search.setQuery("SUG", false);
        waitFor(() -> column(rows, R.id.textViewItemName).equals(Collections.singletonList("Sugar")));
        search.setQuery("tea", false);
        // subList(2, 8) is the six Tea products in their original order.
        waitFor(() -> column(rows, R.id.textViewItemName).equals(Arrays.asList(names).subList(2, names.length)));
        // An empty query must bring back all eight rows rather than keep the last filter.
        search.setQuery("", false);
        waitFor(() -> column(rows, R.id.textViewItemName).equals(Arrays.asList(names)));
    }

    @Test
    public void anErrorReplyLeavesTheListEmpty() throws Exception {
        answerWithServerErrors();
        stock = Robolectric.buildActivity(MyStockActivity.class).setup().get();
        waitFor(() -> !ShadowLog.getLogsForTag("MyStockActivity").isEmpty());
        assertEquals(0, ((RecyclerView) stock.findViewById(R.id.recyclerViewMyStock)).getAdapter().getItemCount());
    }
}
