/*
 * Stand-in for Google Mobile Ads' banner view (see MobileAds): a grey placeholder that says "Ad"
 * once an ad is requested.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows "Ad" instead of requesting an ad.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
