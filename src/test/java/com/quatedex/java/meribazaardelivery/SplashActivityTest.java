/*
 * Drives the splash screen's start-up choices under Robolectric. With no stored number, it checks
 * the app version and opens login; with one, it opens the dashboard and starts the location
 * service. With location permission denied, it waits for the Dexter permission screen's answer.
 * With location off, it shows a dialog whose buttons either just close it or open location
 * settings.
 */
package com.quatedex.java.meribazaardelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.quatedex.java.meribazaardelivery.activity.DashboardActivity;
import com.quatedex.java.meribazaardelivery.activity.LoginActivity;
import com.quatedex.java.meribazaardelivery.activity.SplashActivity;
import com.quatedex.java.meribazaardelivery.service.MyLocationService;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void withoutStoredNumberChecksVersionAndOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The started screen is read only after the version call has reached the server.
        waitFor(() -> server.requests.contains("checkversion"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Without a stored number, the location service must not start.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withStoredNumberOpensDashboardAndStartsLocationService() {
        logIn();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both starts are asserted without waiting, so with a stored number they must happen
        // during setup.
        assertEquals(DashboardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MyLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void movesOnOnlyOnceThePermissionIsAnswered() {
        logIn();
        // Both location permissions are denied, so the splash has to ask for them before moving
        // on.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Dexter asks for permissions from its own activity, started through the application, so
        // that is where its intent is found.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        // The splash must hold both the dashboard and the service until the permission answer
        // arrives.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());

        // Building Dexter's activity from the captured intent makes it issue the permission
        // request that the test then answers.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Permissions are granted on the app before the result is delivered, so any later
        // permission check also sees them.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(splash::isFinishing);
        assertEquals(DashboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MyLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void locationOffAsksToTurnItOn() {
        setLocationEnabled(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("GPS Not Available", ((TextView) dialog.findViewById(R.id.textViewAlertTitle)).getText().toString());
        // With location off, the splash stops at the dialog and starts nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The negative button only closes the dialog and leaves the splash where it is.
        dialog.findViewById(R.id.buttonAlertNegative).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A second splash is built to try the other button, since the first dialog is already
        // closed.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.buttonAlertPositive).performClick();
        assertFalse(second.isShowing());
        // The positive button must open the system's location settings, read here from the app's
        // shadow.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
