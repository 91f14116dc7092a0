/*
 * Shows the activity_sell layout and nothing more; there is no toolbar setup, data loading or
 * listener here.
 */
package com.quatedex.java.meribazaardelivery.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quatedex.java.meribazaardelivery.R;

public class SellActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell);
    }
}
