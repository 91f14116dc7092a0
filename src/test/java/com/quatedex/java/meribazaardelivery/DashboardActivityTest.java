/*
 * Opens the driver dashboard under Robolectric after logging in, with seven orders spread over the
 * status codes. Checks that the dashboard shows five per-status totals, logs server error replies
 * without leaving the screen, and that each menu button starts its own screen.
 */
package com.quatedex.java.meribazaardelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.quatedex.java.meribazaardelivery.activity.DashboardActivity;
import com.quatedex.java.meribazaardelivery.activity.MyStockActivity;
import com.quatedex.java.meribazaardelivery.activity.OrdersActivity;
import com.quatedex.java.meribazaardelivery.activity.SellActivity;
import com.quatedex.java.meribazaardelivery.activity.ZoneSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class DashboardActivityTest extends AppTestBase {

    @Override
    protected String orders() {
        // Status codes here are 0, 0, 1, 3, 4, 4, 4. The server counts each order under its status
        // index, which gives pending 2, in process 1, out for delivery 0, complete 1 and cancelled
        // 3, as asserted below.
        return order("1", "A-1", "0", "2020-01-01 10:00:00") + "," + order("2", "A-2", "0", "2020-01-01 10:00:00") + ","
                + order("3", "A-3", "1", "2020-01-01 10:00:00") + "," + order("4", "A-4", "3", "2020-01-01 10:00:00") + ","
                + order("5", "A-5", "4", "2020-01-01 10:00:00") + "," + order("6", "A-6", "4", "2020-01-01 10:00:00") + ","
                + order("7", "A-7", "4", "2020-01-01 10:00:00");
    }

    private DashboardActivity open() {
        logIn();
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    @Test
    public void showsTheDriversFiveTotals() {
        DashboardActivity dashboard = open();
        TextView cancelled = dashboard.findViewById(R.id.textViewTotalCancel);
        // The totals arrive asynchronously. The test waits for the cancelled count alone and then
        // reads the other four directly, so all five must be set in the same step.
        waitFor(() -> cancelled.getText().toString().equals("3"));
        assertEquals("2", ((TextView) dashboard.findViewById(R.id.textViewTotalPending)).getText().toString());
        assertEquals("1", ((TextView) dashboard.findViewById(R.id.textViewTotalInProcess)).getText().toString());
        assertEquals("0", ((TextView) dashboard.findViewById(R.id.textViewTotalOutOfDelivery)).getText().toString());
        assertEquals("1", ((TextView) dashboard.findViewById(R.id.textViewTotalComplete)).getText().toString());
        assertEquals("Dashboard", dashboard.getSupportActionBar().getTitle());
    }

    @Test
    public void anErrorReplyKeepsTheDashboardOpen() throws Exception {
        answerWithServerErrors();
        DashboardActivity dashboard = open();
        // Waiting for the first log line under the activity's tag lets the failure from opening
        // settle before the click. The second line can then be tied to the order-list button.
        waitFor(() -> ShadowLog.getLogsForTag("DashboardActivity").size() == 1);
        dashboard.findViewById(R.id.buttonOrderList).performClick();
        waitFor(() -> ShadowLog.getLogsForTag("DashboardActivity").size() == 2);
        // No intent was recorded, so a failed reply to the order-list request must not move to
        // another screen.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        DashboardActivity dashboard = open();
        // The two arrays are paired by index, so a new entry needs its button and its screen at
        // the same position in each.
        int[] buttons = {R.id.buttonOrders, R.id.buttonMyStock, R.id.buttonSell, R.id.buttonZoneSelect};
        Class<?>[] screens = {OrdersActivity.class, MyStockActivity.class, SellActivity.class, ZoneSelectionActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            dashboard.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // screen that its own click started.
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
