/*
 * Builds its screen in code rather than from a layout: a single padded TextView holding the app
 * name and version, read through EasyAppMod, followed by the about_text string resource.
 */
package com.obtanex.learnspanish.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.obtanex.learnspanish.R;

import github.nisrulz.easydeviceinfo.base.EasyAppMod;

/**
 * Shows the app's name, its version and a line about it.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EasyAppMod easyAppMod = new EasyAppMod(this);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        // A blank line separates the version line from the about text.
        text.setText(easyAppMod.getAppName() + "\nVersion " + easyAppMod.getAppVersion() + "\n\n" + getString(R.string.about_text));
        setContentView(text);
    }
}
