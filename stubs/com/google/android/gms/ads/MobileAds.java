/*
 * Stand-in for Google Mobile Ads, which no registry here serves: only the members the app calls.
 * It loads no ads; AdView shows a plain banner placeholder.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Empty here; the library starts its SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
