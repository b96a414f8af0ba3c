// Stand-in for the LT SDK's LTBaseShareLogin (the publisher's SDK, not available): the base of a share channel plug-in.
package com.zenmelin.sdk.base.share;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public abstract class LTBaseShareLogin {
    public abstract void Init(Activity mActivity);
    public abstract void LTBaseSendShare(LTShareParams ShareParamsBean, LTShareCallback mLTShareCallback);
    public abstract void LTBaseSendShare(int ShareType, LTShareParams ShareParamsBean, LTShareCallback mLTShareCallback);
    public abstract void LTBaseSendShareTask(String shareFlag, LTShareParams ShareParamsBean, LTShareCallback mLTShareCallback);
    public abstract void LTBaseSendShareTask(int ShareType, String shareFlag, LTShareParams ShareParamsBean, LTShareCallback mLTShareCallback);
    public abstract void onCreate(Bundle savedInstanceState);
    public abstract void onStart();
    public abstract void onRestart();
    public abstract void onResume();
    public abstract void onPause();
    public abstract void onStop();
    public abstract void Destroyed();
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    public abstract void onConfigurationChanged(Configuration newConfig);
    public abstract void onNewIntent(Intent intent);
}
