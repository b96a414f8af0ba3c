package com.evrivel.ue4;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (such as "CBRLanguage"), kept in its SharedPreferences. init must run
 * before getString and commitString.
 */
public class PreferenceUtil {
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public static void commitString(String key, String value) {
        sPreferences.edit().putString(key, value).commit();
    }
}
