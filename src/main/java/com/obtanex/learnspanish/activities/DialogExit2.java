/*
 * Shows a two-button dialog screen. Yes calls finishAffinity, which finishes this activity and the
 * ones below it in the task that share its affinity. No finishes only this activity and returns to
 * the screen that started it.
 */
package com.obtanex.learnspanish.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obtanex.learnspanish.R;

/**
 * Asks whether to leave the app: Yes closes the app, No closes only this dialog.
 */
public class DialogExit2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit2);
        findViewById(R.id.button_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });
        findViewById(R.id.button_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
