/*
 * Starts the location service under Robolectric. Checks that it runs in the foreground, posts a
 * simulated GPS fix to the server as the driver's latitude and longitude, and removes its listener
 * on destroy. With fine location denied, it must register no listener at all.
 */
package com.quatedex.java.meribazaardelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.quatedex.java.meribazaardelivery.service.MyLocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class MyLocationServiceTest extends AppTestBase {

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void sendsEachFixInTheForegroundUntilDestroyed() {
        logIn();
        ServiceController<MyLocationService> controller = Robolectric.buildService(MyLocationService.class).create();
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("Delivery Driver", shadowOf(notification).getContentTitle());

        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix(28.61, 77.23));
        // The update is expected on the first driver entry. The server changes that object in
        // place, so this reference sees the new fields without being fetched again.
        JsonObject driver = server.data().getAsJsonArray("drivers").get(0).getAsJsonObject();
        // The stub writes under the data's lock; read under it so both fields are seen together.
        waitFor(() -> {
            synchronized (server.data()) {
                return driver.has("longitude");
            }
        });
        // The server stores the form values as sent, so the coordinates must arrive as the strings
        // 28.61 and 77.23.
        assertEquals("28.61", driver.get("latitude").getAsString());
        assertEquals("77.23", driver.get("longitude").getAsString());

        controller.destroy();
        // An empty listener set shows that destroy unregistered the service from the
        // LocationManager.
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().iterator().hasNext());
    }

    @Test
    public void withoutPermissionAsksForNoFixes() {
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Only create() is run. With the permission denied, that alone must not request location
        // updates.
        Robolectric.buildService(MyLocationService.class).create();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().iterator().hasNext());
    }
}
