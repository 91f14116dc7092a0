package com.quatedex.java.meribazaardelivery.rest;

import android.os.Handler;
import android.os.Looper;

import com.quatedex.java.meribazaardelivery.config.Apis;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit on Apis.BASE_URL, or on the base that the system property "api.base.url" names.
 * Callbacks run on the main thread.
 */
public class ApiClient {

    public static Retrofit getClient() {
        Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", Apis.BASE_URL))
                .callbackExecutor(handler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
