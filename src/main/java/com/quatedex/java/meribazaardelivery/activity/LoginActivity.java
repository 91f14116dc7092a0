/*
 * Logs a driver in with a mobile number and, on success, moves the app on to the dashboard.
 * onCreate collects device fields and builds the API client, and a blank number is rejected on the
 * spot. Otherwise login posts the number and the device fields to the server. A true status saves
 * the returned driver id and the number to shared preferences, starts the location service, opens
 * the dashboard and closes this screen. A false status shows the server's message instead.
 */
package com.quatedex.java.meribazaardelivery.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.quatedex.java.meribazaardelivery.R;
import com.quatedex.java.meribazaardelivery.config.Keys;
import com.quatedex.java.meribazaardelivery.rest.ApiClient;
import com.quatedex.java.meribazaardelivery.rest.ApiInterface;
import com.quatedex.java.meribazaardelivery.service.MyLocationService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Logs the driver in by mobile number; on success stores the driver id and number, starts the
 * location service and opens the dashboard.
 */
public class LoginActivity extends AppCompatActivity {

    private static final String TAG = "LoginActivity";
    private Context context;
    private SharedPreferences sharedPreferences;
    private ApiInterface apiService;
    private EditText editTextMobileNumber;
    private Button buttonLogin;

    private String deviceId, deviceName, deviceModel, fcmToken;
    /**
     * Sent as 0 on every login request.
     */
    private int deviceType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        context = this;

        apiService = ApiClient.getClient().create(ApiInterface.class);

        sharedPreferences = getSharedPreferences(Keys.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // The same device fields that SplashActivity gathers.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceName = Build.MODEL;
        deviceModel = Build.MANUFACTURER;

        editTextMobileNumber = findViewById(R.id.editTextMobileNumber);
        buttonLogin = findViewById(R.id.buttonLogin);

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes a number of only spaces count as empty, so no request is sent for
                // it.
                String mobileNumber = editTextMobileNumber.getText().toString().trim();
                if (mobileNumber.equals("")) {
                    editTextMobileNumber.requestFocus();
                    editTextMobileNumber.setError("Enter your mobile number");
                } else {
                    login(mobileNumber);
                }
            }
        });
    }

    private void login(String mobileNumber) {
        apiService.loginDriver(mobileNumber, deviceId, deviceType, deviceModel, deviceName, fcmToken).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The body is null for a non-2xx answer. That case is only logged, and the user
                // sees no message.
                JsonObject jsonObject = response.body();
                if (jsonObject == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (jsonObject.get(Keys.KEY_STATUS).getAsBoolean()) {
                    // The driver id is read from the "data" object of the answer, alongside the
                    // boolean status checked above.
                    int driverId = jsonObject.getAsJsonObject(Keys.KEY_DATA).get(Keys.KEY_DRIVER_ID).getAsInt();
                    // apply updates the in-memory preferences at once and writes to disk later.
                    // The service and the dashboard started next therefore already read the new
                    // driver id in their onCreate.
                    sharedPreferences.edit()
                            .putInt(Keys.SHARED_DRIVER_ID, driverId)
                            .putString(Keys.SHARED_MOBILE_NUMBER, mobileNumber)
                            .apply();

                    // The service reads the driver id once when it is created, so it must start
                    // after the id is saved. Otherwise it would send locations for driver 0.
                    ContextCompat.startForegroundService(context, new Intent(context, MyLocationService.class));
                    startActivity(new Intent(context, DashboardActivity.class));
                    // Finishing removes the login screen from the back stack, so Back from the
                    // dashboard does not return here.
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    // A false status leaves the user on this screen, with the server's message as
                    // a toast.
                    Toast.makeText(context, jsonObject.get(Keys.KEY_MSG).getAsString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }
}
