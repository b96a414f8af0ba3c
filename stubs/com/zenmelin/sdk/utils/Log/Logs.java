// Stand-in for the LT SDK's Logs (the publisher's SDK, not available): its log calls, on android.util.Log.
package com.zenmelin.sdk.utils.Log;

import android.util.Log;

public class Logs {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
