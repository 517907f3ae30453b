package com.obtanex.learnspanish.utils;

import android.content.Context;

/**
 * The speech language of the content: Spanish of Spain.
 */
public class AppUtils {

    public static String getDefaultTTSlangagueLower(Context context) {
        return "es";
    }

    public static String getDefaultTTSlangagueUpper(Context context) {
        return "ES";
    }
}
