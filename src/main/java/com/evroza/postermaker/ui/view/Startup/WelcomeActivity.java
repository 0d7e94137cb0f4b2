/*
 * Shows the activity_welcome layout and holds no state or logic of its own.
 */
package com.evroza.postermaker.ui.view.Startup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evroza.postermaker.R;

public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }
}
