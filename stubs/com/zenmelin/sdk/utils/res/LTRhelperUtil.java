// Stand-in for the LT SDK's LTRhelperUtil (the publisher's SDK, not available): the app's resources looked up by name.
package com.zenmelin.sdk.utils.res;

import android.content.Context;

public class LTRhelperUtil {
    public static String getString(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
