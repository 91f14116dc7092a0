/*
 * Drives the login screen under Robolectric. A known mobile number must be saved with the driver
 * id in the shared preferences and lead to the dashboard and the location service. A blank number,
 * an unregistered number or an error reply must leave the screen open with nothing stored.
 */
package com.quatedex.java.meribazaardelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.quatedex.java.meribazaardelivery.activity.DashboardActivity;
import com.quatedex.java.meribazaardelivery.activity.LoginActivity;
import com.quatedex.java.meribazaardelivery.service.MyLocationService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity login;
    private EditText mobile;

    /**
     * Runs before each test, so every test gets a fresh login screen and its number field, with no
     * driver logged in yet.
     */
    @Before
    public void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        mobile = login.findViewById(R.id.editTextMobileNumber);
    }

    @Test
    public void knownNumberStoresDriverAndOpensDashboard() {
        mobile.setText("9000000007");
        login.findViewById(R.id.buttonLogin).performClick();
        // The screen finishing is the signal that the reply has been handled, so the stored values
        // and started intents are read only after it.
        waitFor(login::isFinishing);

        SharedPreferences prefs = app.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE);
        assertEquals(DRIVER_ID, prefs.getInt("user_id", 0));
        assertEquals("9000000007", prefs.getString("user_mobile_number", ""));
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The service start is recorded on the application rather than on the activity, so it is
        // read from the app's shadow.
        assertEquals(MyLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void emptyNumberSetsAnErrorAndSendsNothing() {
        // The field holds only spaces, so the check has to trim the input; a plain emptiness test
        // would let this value through.
        mobile.setText("  ");
        login.findViewById(R.id.buttonLogin).performClick();
        assertNotNull(mobile.getError());
        // requests holds the last path segment of each answered call, so an absent logindriver
        // shows no login request was sent.
        assertFalse(server.requests.contains("logindriver"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unknownNumberShowsTheServersMessage() {
        mobile.setText("9000000001");
        login.findViewById(R.id.buttonLogin).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // This text is the msg of the server's failure reply for an unknown number, so the
        // activity must show the server's message as given.
        assertEquals("This mobile number is not registered", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertTrue(app.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void anErrorReplyKeepsTheLoginScreen() throws Exception {
        answerWithServerErrors();
        mobile.setText("9000000007");
        login.findViewById(R.id.buttonLogin).performClick();
        waitFor(() -> !ShadowLog.getLogsForTag("LoginActivity").isEmpty());
        assertFalse(login.isFinishing());
        // An empty preferences file proves that neither the id nor the number was stored after the
        // failure.
        assertTrue(app.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
