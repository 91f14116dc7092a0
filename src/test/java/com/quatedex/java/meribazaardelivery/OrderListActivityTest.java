/*
 * Follows the dashboard's order-list button to the list of a zone's orders, then to the detail of
 * a tapped order. The list must show ids, raw dates and amounts with the later order first. The
 * detail screen built from the list's intent must load the right order.
 */
package com.quatedex.java.meribazaardelivery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatedex.java.meribazaardelivery.activity.DashboardActivity;
import com.quatedex.java.meribazaardelivery.activity.OrderDetailActivity;
import com.quatedex.java.meribazaardelivery.activity.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class OrderListActivityTest extends AppTestBase {

    @Override
    protected String orders() {
        // Two orders a day apart, 12 older than 13, so the row order shows how the list is sorted.
        return order("12", "B-12", "0", "2020-01-02 09:00:00") + "," + order("13", "B-13", "2", "2020-01-03 09:00:00");
    }

    @Test
    public void dashboardEntryListsZoneOrdersAndOpensTheTappedOne() {
        logIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.buttonOrderList).performClick();
        // The list is started asynchronously. peek leaves the intent in place so that
        // getNextStartedActivity below can take it.
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerViewOrderList);
        // This column shows the order id, not its number, and 13 comes first as the later date.
        assertEquals(Arrays.asList("13", "12"), column(rows, R.id.textViewOrderNumber));
        assertEquals(Arrays.asList("2020-01-03 09:00:00", "2020-01-02 09:00:00"), column(rows, R.id.textViewOrderDate));
        assertEquals(Arrays.asList("₹ 50", "₹ 50"), column(rows, R.id.textViewOrderAmount));

        // Child 1 is the second row, order 12.
        rows.getChildAt(1).performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        TextView number = detail.findViewById(R.id.textViewOrderNumber);
        waitFor(() -> number.getText().length() > 0);
        // The detail shows B-12 for id 12, so the list must pass the id on to the detail screen.
        assertEquals("B-12", number.getText().toString());
    }
}
