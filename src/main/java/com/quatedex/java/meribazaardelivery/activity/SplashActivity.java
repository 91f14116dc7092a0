/*
 * Works as the launch screen: it reports the device to the server, checks that location is on,
 * asks for location permissions, then opens the dashboard or the login screen. onCreate collects
 * the Android ID, model and manufacturer and fires the version check, whose reply is not used.
 * onResume checks location services; when they are off it offers the system location settings, and
 * when they are on it starts the permission request whose answer triggers navigation. A stored
 * mobile number decides the destination and whether the foreground location service is started.
 */
package com.quatedex.java.meribazaardelivery.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.quatedex.java.meribazaardelivery.R;
import com.quatedex.java.meribazaardelivery.rest.ApiClient;
import com.quatedex.java.meribazaardelivery.rest.ApiInterface;
import com.quatedex.java.meribazaardelivery.service.MyLocationService;
import com.quatedex.java.meribazaardelivery.utility.CustomAlertDialog;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    private SharedPreferences sharedPreferences;
    private Context context;
    private ApiInterface apiService;

    private String deviceId, deviceName, deviceModel, fcmToken;
    /**
     * Sent as the device type in the version check; nothing here changes it from 0.
     */
    private int deviceType = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        context = this;

        apiService = ApiClient.getClient().create(ApiInterface.class);

        sharedPreferences = getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE);

        // A per-device identifier from secure settings, sent with the version check.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // deviceName takes the model string and deviceModel takes the manufacturer; they are
        // passed to checkVersion in that order.
        deviceName = Build.MODEL;
        deviceModel = Build.MANUFACTURER;

        checkUpdate();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // This check runs on every resume, so coming back from the location settings screen runs
        // the test again and moves on once location is on.
        if (!isLocationEnabled(this)) {
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
            customAlertDialog.setTitle("GPS Not Available");
            customAlertDialog.setMessage("GPS is required for better results");
            customAlertDialog.setPositiveButton("Yes! Turn On", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customAlertDialog.dismiss();
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                }
            });
            customAlertDialog.setNegativeButton("No!", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining only closes the dialog; the splash stays on screen until the next
                    // resume checks again.
                    customAlertDialog.dismiss();
                }
            });

        } else {
            getStarted();
        }
    }

    private void getStarted() {
        // The permission request is asynchronous; the navigation waits for the user's answer.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        report.isAnyPermissionPermanentlyDenied();

                        // Navigation runs once the request completes, whatever permissions were
                        // granted.
                        Intent intent;
                        String mMobileNumber = sharedPreferences.getString("user_mobile_number", "");

                        // An empty or missing number opens the login screen; otherwise the
                        // dashboard opens and the location service is started as a foreground
                        // service.
                        if (!mMobileNumber.equals("")) {
                            intent = new Intent(SplashActivity.this, DashboardActivity.class);
                            ContextCompat.startForegroundService(context, new Intent(context, MyLocationService.class));
                        } else {
                            intent = new Intent(SplashActivity.this, LoginActivity.class);
                        }

                        startActivity(intent);
                        // Finishing removes the splash from the back stack, so pressing back on
                        // the next screen does not return here.
                        finish();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system prompt without showing a rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    public static Boolean isLocationEnabled(Context context)
    {
        // On API 28 and up, LocationManager answers directly; older versions read the
        // LOCATION_MODE secure setting and treat an absent value as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
            return lm.isLocationEnabled();

        } else {
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF);
            return (mode != Settings.Secure.LOCATION_MODE_OFF);
        }
    }

    private void checkUpdate() {
        // The reply body is ignored, and a failure is only logged together with its request.
        apiService.checkVersion(deviceType, fcmToken, deviceId, deviceName, deviceModel).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "onFailure: " + call.request().toString());
            }
        });
    }

}
