package com.quatedex.java.meribazaardelivery;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.quatedex.java.meribazaardelivery.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import shopapi.ShopApiServer;

/**
 * The app's host, run with `mvn -q test -Dtest=AppHost`: starts the stub server on
 * stubs/data.json and points the app at it, turns location on, launches SplashActivity and then
 * each activity that the app starts in turn, printing each screen's class and toolbar title.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8);
        ShopApiServer server = new ShopApiServer(data, 0);
        System.setProperty("api.base.url", server.baseUrl());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // The driver's answer to the location permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        Intent intent = new Intent(app, SplashActivity.class);
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ActionBar toolbar = ((AppCompatActivity) activity).getSupportActionBar();
            System.out.println("screen: " + screen.getSimpleName() + (toolbar == null ? "" : " \"" + toolbar.getTitle() + "\""));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }
}
