/*
 * Starts HomeActivity with the database name under the idiomaDB extra, then finishes at once, so
 * pressing back on the home screen does not come back here.
 */
package com.obtanex.learnspanish.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obtanex.learnspanish.helpers.DatabaseHelper;

/**
 * Launcher: opens the home screen on the bundled database.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("idiomaDB", DatabaseHelper.DB_NAME);
        startActivity(intent);
        finish();
    }
}
