/*
 * Opens the order detail screen under Robolectric for a pending or a cancelled order and checks
 * what it shows. Marking an order delivered or cancelled goes through the bottom panel, a radio
 * choice, Submit and a confirm dialog. Each result is checked against the order stored on the
 * server, which the screen's requests change in place. Also covers error toasts, the required
 * cancellation reason, and the dial and map shortcuts.
 */
package com.quatedex.java.meribazaardelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatedex.java.meribazaardelivery.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class OrderDetailActivityTest extends AppTestBase {

    @Override
    protected String orders() {
        // Order 1 is pending with status 0. Order 2 is cancelled with status 4 and dated in
        // February, which the cancelled status line must show.
        return order("1", "A-1", "0", "2020-01-01 10:00:00") + "," + order("2", "A-2", "4", "2020-02-03 10:00:00");
    }

    /**
     * A visible scroll container is taken as the sign that the order has loaded and been drawn.
     */
    private OrderDetailActivity open(String orderId) {
        logIn();
        Intent intent = new Intent(app, OrderDetailActivity.class).putExtra("intent_parse_order_number", orderId);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.nestedScrollViewOrderDetailContainer).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static String text(OrderDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Reads a stored order by its position in the data array, so index 0 is order 1 as listed in
     * orders().
     */
    private JsonObject storedOrder(int index) {
        return server.data().getAsJsonArray("orders").get(index).getAsJsonObject();
    }

    /**
     * For Delivered, this sequence raises the confirm dialog. For Canceled with an empty reason,
     * Submit only marks the reason field, so callers fill the reason and press Submit again.
     */
    private void chooseAndSubmit(OrderDetailActivity detail, int choice) {
        detail.findViewById(R.id.relativeLayoutOrderDetailBottomContainer).performClick();
        detail.findViewById(choice).performClick();
        detail.findViewById(R.id.buttonSubmit).performClick();
    }

    @Test
    public void showsTheOrder() {
        OrderDetailActivity detail = open("1");
        assertEquals("A-1", text(detail, R.id.textViewOrderNumber));
        // The server date 2020-01-01 10:00:00 is shown as dd-MMM-yyyy, that is 01-Jan-2020.
        assertEquals("01-Jan-2020", text(detail, R.id.textViewOrderDate));
        assertEquals("Asha", text(detail, R.id.textViewCustomerName));
        assertEquals("₹ 120", text(detail, R.id.textViewOrderTotalAmount));
        assertEquals("Pending", text(detail, R.id.textViewOrderStatus));
        assertEquals("To Pay", text(detail, R.id.textViewPaymentStatus));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linearLayoutOrderStatusPending).getVisibility());
        assertEquals(Collections.singletonList("Rice"), column(detail.findViewById(R.id.recyclerViewOrderDetail), R.id.textViewProductName));
    }

    @Test
    public void cancelledOrderShowsItsDateAndNoStatusPanel() {
        OrderDetailActivity detail = open("2");
        // The date comes from order 2's 2020-02-03, shown as 03-Feb-2020.
        assertEquals("Canceled on 03-Feb-2020", text(detail, R.id.textViewOrderStatus));
        assertEquals("Order Cancelled", text(detail, R.id.textViewPaymentStatus));
        assertEquals(View.GONE, detail.findViewById(R.id.linearLayoutOrderStatusPending).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.linearLayoutContact).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.linearLayoutDirection).getVisibility());
    }

    @Test
    public void deliveredReachesTheServer() {
        OrderDetailActivity detail = open("1");
        chooseAndSubmit(detail, R.id.radioButtonDelivered);
        // After confirming, the server sets the stored order's status to 3, the completed code.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAlertPositive).performClick();
        waitFor(detail::isFinishing);
        assertEquals("3", storedOrder(0).get("order_status").getAsString());
    }

    @Test
    public void cancelWithReasonReachesTheServer() {
        OrderDetailActivity detail = open("1");
        chooseAndSubmit(detail, R.id.radioButtonCanceled);
        ((EditText) detail.findViewById(R.id.editTextCancellationReason)).setText("Shop closed");
        detail.findViewById(R.id.buttonSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAlertPositive).performClick();
        waitFor(detail::isFinishing);
        assertEquals("4", storedOrder(0).get("order_status").getAsString());
        // The server stores the reason exactly as sent, beside the cancelled status 4.
        assertEquals("Shop closed", storedOrder(0).get("cancellation_reason").getAsString());
    }

    @Test
    public void anErrorReplyToTheLoadHidesTheProgressAndSaysSo() throws Exception {
        // Error replies are switched on before the screen is built, so the very first load fails.
        answerWithServerErrors();
        logIn();
        Intent intent = new Intent(app, OrderDetailActivity.class).putExtra("intent_parse_order_number", "1");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not load this order, please try again", ShadowToast.getTextOfLatestToast());
        // The progress bar must be hidden after a failed load too, not only after a good one.
        assertEquals(View.GONE, detail.findViewById(R.id.progressBarOrderDetail).getVisibility());
    }

    @Test
    public void anErrorReplyToDeliveredOrCancelledKeepsTheOrderOpen() throws Exception {
        OrderDetailActivity detail = open("1");
        // Error replies start only after the order has loaded, so only the two update calls fail.
        answerWithServerErrors();
        chooseAndSubmit(detail, R.id.radioButtonDelivered);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAlertPositive).performClick();
        // Both failures show the same text, so counting toasts is what tells the second apart from
        // the first.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Could not update this order, please try again", ShadowToast.getTextOfLatestToast());

        // Canceled is picked without reopening the panel, so a failed update must leave the panel
        // as it was.
        detail.findViewById(R.id.radioButtonCanceled).performClick();
        ((EditText) detail.findViewById(R.id.editTextCancellationReason)).setText("Shop closed");
        detail.findViewById(R.id.buttonSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAlertPositive).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Could not update this order, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void emptyCancellationReasonSetsAnErrorAndSendsNothing() {
        OrderDetailActivity detail = open("1");
        chooseAndSubmit(detail, R.id.radioButtonCanceled);
        assertNotNull(((EditText) detail.findViewById(R.id.editTextCancellationReason)).getError());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog may never have been created, so null counts as not shown.
        assertTrue(dialog == null || !dialog.isShowing());
        assertFalse(server.requests.contains("cancelorder"));
        // Status 0 still stored confirms that the order was left unchanged.
        assertEquals("0", storedOrder(0).get("order_status").getAsString());
    }

    @Test
    public void dialAndMapShortcutsOpenTheCustomer() {
        OrderDetailActivity detail = open("1");
        detail.findViewById(R.id.linearLayoutContact).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The customer's number appears percent-encoded in the tel: URI, with + written as %2B.
        assertEquals("tel:%2B919811111111", dial.getDataString());
        detail.findViewById(R.id.linearLayoutDirection).performClick();
        // The map intent carries the customer's latitude and longitude as a text query after
        // geo:0,0?q=.
        assertEquals("geo:0,0?q=28.5, 77.2", shadowOf(detail).getNextStartedActivity().getData().toString());
    }
}
