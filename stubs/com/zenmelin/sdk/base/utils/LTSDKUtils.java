// Stand-in for the LT SDK's LTSDKUtils (the publisher's SDK, not available): string and manifest helpers.
package com.zenmelin.sdk.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class LTSDKUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The manifest's meta-data value of that key, or defaultValue when there is none.
     */
    public static Object getApplicationInfoMetaData(Context context, String key, Object defaultValue) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.containsKey(key)) {
                return metaData.get(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
