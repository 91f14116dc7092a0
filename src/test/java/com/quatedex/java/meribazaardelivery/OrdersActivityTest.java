/*
 * Drives the orders screen under Robolectric against four orders: one dated today with status 1,
 * and older ones with statuses 2, 3 and 4. The screen opens on today's orders. Its five filters
 * each request their own list and mark only themselves active. A filter with no rows shows a
 * placeholder, and error replies show a toast.
 */
package com.quatedex.java.meribazaardelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatedex.java.meribazaardelivery.activity.OrderDetailActivity;
import com.quatedex.java.meribazaardelivery.activity.OrdersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class OrdersActivityTest extends AppTestBase {

    @Override
    protected String orders() {
        // Today's date is worked out when the data is built so that T-1 always matches the today
        // filter. The server matches dates by prefix, so yyyy-MM-dd is enough.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 08:00:00";
        return order("1", "T-1", "1", today) + ","
                + order("2", "R-2", "2", "2020-01-01 10:00:00") + "," + order("3", "C-3", "3", "2020-01-01 10:00:00") + ","
                + order("4", "X-4", "4", "2020-01-01 10:00:00");
    }

    /** Opens the screen once both of its requests for today's orders (onCreate's and onResume's) are answered. */
    private OrdersActivity open() {
        logIn();
        // The controller is stepped by hand so the adapter observer can be attached after create
        // but before resume. A single setup() leaves no point to attach it.
        ActivityController<OrdersActivity> controller = Robolectric.buildActivity(OrdersActivity.class).create();
        AtomicInteger answers = new AtomicInteger();
        ((RecyclerView) controller.get().findViewById(R.id.recyclerViewOrders)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers.incrementAndGet();
            }
        });
        controller.start().postCreate(null).resume().visible();
        // Waiting for both changes stops the later reply from arriving after a test has filtered
        // and overwriting its rows.
        waitFor(() -> answers.get() == 2);
        return controller.get();
    }

    private static void waitForRows(RecyclerView rows, List<String> numbers) {
        waitFor(() -> column(rows, R.id.textViewOrderNumber).equals(numbers));
    }

    @Test
    public void showsTodaysOrdersFirstAndOpensTheTappedOne() {
        OrdersActivity orders = open();
        RecyclerView rows = orders.findViewById(R.id.recyclerViewOrders);
        waitForRows(rows, Collections.singletonList("T-1"));
        // The loading shimmer must be gone once rows are shown.
        assertEquals(View.GONE, orders.findViewById(R.id.shimmerFrameLayoutOrders).getVisibility());
        assertEquals(Collections.singletonList("Processing.."), column(rows, R.id.textViewOrderStatus));

        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The extra carries the order id 1, not the number T-1.
        assertEquals("1", intent.getStringExtra("intent_parse_order_number"));
    }

    @Test
    public void eachFilterAsksForItsOrdersAndMarksItselfActive() {
        OrdersActivity orders = open();
        RecyclerView rows = orders.findViewById(R.id.recyclerViewOrders);
        waitForRows(rows, Collections.singletonList("T-1"));
        int[] filters = {R.id.textViewAllOrders, R.id.textViewPendingOrders, R.id.textViewCompletedOrders, R.id.textViewCancelledOrders, R.id.textViewTodayOrders};
        // By these rows, Pending maps to status 2, Completed to 3 and Cancelled to 4, while All
        // returns every order.
        List<List<String>> expected = Arrays.asList(Arrays.asList("T-1", "R-2", "C-3", "X-4"), Collections.singletonList("R-2"),
                Collections.singletonList("C-3"), Collections.singletonList("X-4"), Collections.singletonList("T-1"));
        for (int i = 0; i < filters.length; i++) {
            View filter = orders.findViewById(filters[i]);
            filter.performClick();
            waitForRows(rows, expected.get(i));
            // getCreatedFromResId gives the drawable a background was inflated from, which is how
            // active and inactive filters are told apart.
            int active = shadowOf(filter.getBackground()).getCreatedFromResId();
            assertEquals(R.drawable.order_sorting_btn_active, active);
            for (int other : filters) {
                if (other != filters[i]) {
                    // Every other filter must have a different background, so only the clicked one
                    // looks active.
                    assertNotEquals(active, shadowOf(orders.findViewById(other).getBackground()).getCreatedFromResId());
                }
            }
        }
    }

    @Test
    public void aFilterWithNoOrdersClearsTheRowsAndShowsThePlaceholder() {
        // Removes X-4, the only cancelled order, so the Cancelled filter gets no rows.
        server.data().getAsJsonArray("orders").remove(3);
        OrdersActivity orders = open();
        RecyclerView rows = orders.findViewById(R.id.recyclerViewOrders);
        waitForRows(rows, Collections.singletonList("T-1"));
        orders.findViewById(R.id.textViewCancelledOrders).performClick();
        View placeholder = orders.findViewById(R.id.linearLayoutNoDataAvailableContainer);
        waitFor(() -> placeholder.getVisibility() == View.VISIBLE);
        // The Today rows must be cleared, not left on screen beside the placeholder.
        assertEquals(Collections.emptyList(), column(rows, R.id.textViewOrderNumber));
    }

    @Test
    public void anErrorReplyStopsTheShimmerAndSaysSo() throws Exception {
        answerWithServerErrors();
        logIn();
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not load the orders, please try again", ShadowToast.getTextOfLatestToast());
        // The shimmer must also stop after a failed load.
        assertEquals(View.GONE, orders.findViewById(R.id.shimmerFrameLayoutOrders).getVisibility());
    }
}
