package com.obtanex.learnspanish.utils;

import android.content.Context;

/**
 * The speech language of the content: Spanish of Spain.
 */
public class AppUtils {

    /**
     * Ignores the context; with "ES" below it gives the Locale("es", "ES") that the home test
     * expects.
     */
    public static String getDefaultTTSLanguageLower(Context context) {
        return "es";
    }

    public static String getDefaultTTSLanguageUpper(Context context) {
        return "ES";
    }
}
