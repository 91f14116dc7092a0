/*
 * Gives each Robolectric test a fresh stub shop server with one driver, two zones, two customers,
 * two products and the orders from orders(). It also points the app's API client at that server,
 * grants location permission and turns location on. Tests log in by writing preferences, wait on
 * the main looper for asynchronous answers, and read list rows through column.
 * answerWithServerErrors swaps the stub for a server on the same port that answers every request
 * with HTTP 500. stopServer shuts down whichever servers are running after each test.
 */
package com.quatedex.java.meribazaardelivery;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopapi.ShopApiServer;

/**
 * Starts the stub server on a free loopback port with data the test makes, and points the app at
 * it. The driver is 7 with mobile 9000000007; orders with an odd id are customer 1's (zone North), with an even id customer 0's (South).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final int DRIVER_ID = 7;
    protected ShopApiServer server;
    /**
     * Stays null unless a test calls answerWithServerErrors, which is why stopServer checks it.
     */
    private HttpServer errorServer;
    protected Application app;

    /** The orders the stub starts with; a test overrides it to make its own. */
    protected String orders() {
        return order("1", "A-1", "0", "2020-01-01 10:00:00");
    }

    protected static String order(String id, String number, String status, String date) {
        // The customer id is the order id modulo 2. Id "1" gives customer "1", Asha in North, and
        // id "2" gives customer "0", Bala in South. The id must parse as an int.
        return "{\"order_id\":\"" + id + "\",\"customer_order_id\":\"" + number + "\",\"driver_id\":7,\"customer_id\":\"" + Integer.parseInt(id) % 2
                + "\",\"order_date\":\"" + date + "\",\"order_status\":\"" + status + "\",\"payment_mode\":\"0\",\"order_delivery_charge\":\"20\","
                + "\"order_completed_date\":\"" + date + "\",\"lines\":[{\"product_id\":\"1\",\"qty\":\"2\"}]}";
    }

    @Before
    public void startServer() throws Exception {
        // orders() is called here, while @Before runs, so an override in a subclass takes effect
        // before the server starts.
        String data = "{\"drivers\":[{\"driver_id\":7,\"mobile_no\":\"9000000007\"}],"
                + "\"zones\":[{\"zone\":\"North\",\"locations\":[{\"zone_location_id\":\"10\",\"zone_location\":\"Hill\"}]},"
                + "{\"zone\":\"South\",\"locations\":[{\"zone_location_id\":\"20\",\"zone_location\":\"Lake\"}]}],"
                + "\"customers\":[{\"customer_id\":\"1\",\"customer_name\":\"Asha\",\"customer_mobileno\":\"9811111111\",\"customer_address\":\"1 Hill Road\","
                + "\"customer_latitude\":\"28.5\",\"customer_longitude\":\"77.2\",\"zone_location_id\":\"10\"},"
                + "{\"customer_id\":\"0\",\"customer_name\":\"Bala\",\"customer_mobileno\":\"\",\"customer_address\":\"2 Lake Road\","
                + "\"customer_latitude\":\"\",\"customer_longitude\":\"\",\"zone_location_id\":\"20\"}],"
                + "\"products\":[{\"product_id\":\"1\",\"product_name\":\"Rice\",\"product_amount\":\"50\",\"total_product_qty\":\"12\",\"product_pic\":\"r.png\"},"
                + "{\"product_id\":\"2\",\"product_name\":\"Sugar\",\"product_amount\":\"45\",\"total_product_qty\":\"30\",\"product_pic\":\"s.png\"}],"
                + "\"orders\":[" + orders() + "]}";
        server = new ShopApiServer(data, 0);
        // Set before any activity is built, because ApiClient reads this property each time it
        // creates a client.
        System.setProperty("api.base.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        setLocationEnabled(true);
    }

    @After
    public void stopServer() {
        server.stop();
        if (errorServer != null) {
            errorServer.stop(0);
        }
    }

    /** From now on every request to the stub's address gets HTTP 500 with no body. */
    protected void answerWithServerErrors() throws IOException {
        // The stub is stopped first so that its port is free for the error server to bind.
        server.stop();
        errorServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(server.baseUrl()).getPort()), 0);
        errorServer.createContext("/", exchange -> {
            // Passing -1 as the length sends no body. Retrofit then yields a null body, which the
            // activities route to onFailure.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        errorServer.start();
    }

    protected void setLocationEnabled(boolean enabled) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(enabled);
    }

    protected void logIn() {
        app.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE).edit()
                .putInt("user_id", DRIVER_ID).putString("user_mobile_number", "9000000007").commit();
    }

    /** The text of one view in each row of a list, after laying the list out. */
    protected static List<String> column(RecyclerView list, int id) {
        // The width is fixed at 1080 pixels and the height is left unbounded, so the list can
        // measure every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A height of at least 4000 pixels lets the list attach as many rows as fit. Rows beyond
        // that height are not attached, so they do not appear in the result.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 4000));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Runs the main looper until the condition holds, as the stub's answers arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        // Polls for at most 10 seconds before failing the test.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Retrofit callbacks are posted to the main looper, which Robolectric runs only when
            // idled. The answers therefore run only here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives the HTTP threads time to reach the stub between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }
}
