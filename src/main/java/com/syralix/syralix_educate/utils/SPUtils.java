/*
 * Reads and writes strings in the private preferences file syralix_educate, which is looked up
 * through App.getInstance on every call.
 */
package com.syralix.syralix_educate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.syralix.syralix_educate.App;

public class SPUtils {

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("syralix_educate", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, and a getString made right after already sees
        // the new value.
        preferences().edit().putString(key, value).apply();
    }
}
