/*
 * Checks a set of runtime permissions and reports the outcome to one stored IPermissionsResult.
 * LTBaseSDKCheckPermissions keeps the callback and asks only for the permissions not yet granted;
 * when none are missing it calls passPermissions at once. Otherwise the activity has to hand the
 * system's answer to onRequestPermissionsResult, which calls the stored callback. Each new check
 * replaces the stored callback.
 */
package com.zenmelin.android.channels.multimedia.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for the permissions the voice channel needs, with request code 31001; the answer comes back through
 * onRequestPermissionsResult.
 */
public class SDKPermissionTools {
    private static SDKPermissionTools instance;
    private final int mRequestCode = 31001;
    private IPermissionsResult mPermissionsResult;

    public static SDKPermissionTools getInstance() {
        if (instance == null) {
            instance = new SDKPermissionTools();
        }
        return instance;
    }

    public void LTBaseSDKCheckPermissions(Activity activity, String[] permissions, IPermissionsResult permissionsResult) {
        // Kept so that onRequestPermissionsResult can answer this check later.
        mPermissionsResult = permissionsResult;
        ArrayList<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionsResult.passPermissions();
        } else {
            // Only the missing ones are asked for: with A granted and B not, a check of {A, B}
            // requests just B.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), mRequestCode);
        }
    }

    /**
     * An empty result (the request was cancelled) counts as not granted.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Any entry not granted turns the whole answer into forbitPermissions, so one denial among
        // three fails the check.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            mPermissionsResult.passPermissions();
        } else {
            mPermissionsResult.forbitPermissions();
        }
    }

    public interface IPermissionsResult {
        void passPermissions();

        void forbitPermissions();
    }
}
