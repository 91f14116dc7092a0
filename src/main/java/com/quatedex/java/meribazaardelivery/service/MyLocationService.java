/*
 * Runs in the foreground and reports the driver's GPS position to the server. onCreate first posts
 * the foreground notification, then reads the stored driver id, builds the API client and
 * registers the listener if location permission is granted. Each fix the listener receives is
 * posted with the driver id, and onDestroy unregisters the listener.
 */
package com.quatedex.java.meribazaardelivery.service;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.quatedex.java.meribazaardelivery.config.Keys;
import com.quatedex.java.meribazaardelivery.rest.ApiClient;
import com.quatedex.java.meribazaardelivery.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Foreground service that sends each location fix of the logged-in driver to the server.
 */
public class MyLocationService extends Service {

    private static final String TAG = "MyLocationService";
    private static final String CHANNEL_ID = "location";
    /**
     * Together with MIN_DISTANCE_M, this makes fixes arrive at most about every 10 seconds and
     * only after at least 10 metres of movement.
     */
    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 10;

    private LocationManager locationManager;
    private ApiInterface apiService;
    private int driverId;

    /**
     * Held in a field so that onDestroy can unregister the same instance that was registered.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            updateDriverLocation(location);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // Notification channels exist from API 26. The notification must name a channel there, so
        // the channel is created before the notification is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Location updates", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // A service launched with startForegroundService has to call startForeground soon after
        // starting, so this comes first in onCreate.
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Delivery Driver")
                .setContentText("Sharing your location for deliveries")
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .build());

        // The id is read once, so it is the one saved before the service was started, or 0 when
        // none was saved.
        driverId = getSharedPreferences(Keys.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(Keys.SHARED_DRIVER_ID, 0);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Without the fine location permission, no updates are requested. The service then stays
        // in the foreground but sends nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, locationListener);
        }
    }

    private void updateDriverLocation(Location location) {
        // Each fix leads to its own request, whose answer is ignored. Only failures are logged.
        apiService.updateDriverLocation(driverId, location.getLatitude(), location.getLongitude()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the fixes that would otherwise keep arriving after the service is gone.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it runs only when started.
        return null;
    }
}
