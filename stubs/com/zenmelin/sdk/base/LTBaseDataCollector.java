// Stand-in for the LT SDK's LTBaseDataCollector (the publisher's SDK, not available): the activity, application and role the SDK holds.
package com.zenmelin.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.zenmelin.sdk.base.bean.LTRoleInfo;

public class LTBaseDataCollector {
    private static LTBaseDataCollector instance;
    private Activity mActivity;
    private Application application;
    private LTRoleInfo roleInfo;

    public static LTBaseDataCollector getInstance() {
        if (instance == null) {
            instance = new LTBaseDataCollector();
        }
        return instance;
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
        application = activity.getApplication();
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public Application getApplication() {
        return application;
    }

    public void setRoleInfo(LTRoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public LTRoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void SendSDKCustomPoint(String actId, String actName, String actType, String actTypeName, String detail) {
        Log.i("LTBaseSDK", "SendSDKCustomPoint [" + actId + ", " + actName + ", " + actType + ", " + actTypeName + ", " + detail + "]");
    }
}
