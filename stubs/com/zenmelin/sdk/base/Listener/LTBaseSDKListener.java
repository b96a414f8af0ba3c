// Stand-in for the LT SDK's LTBaseSDKListener (the publisher's SDK, not available): answers of init, sign-in, billing and exit.
package com.zenmelin.sdk.base.Listener;

import com.bh.sdk.LTGameUserData;

public interface LTBaseSDKListener {
    void LTBaseSDKExitgameCallBack(int code, String msg);
    void LTBaseSDKInitCallBack(int code, String msg);
    void LTBaseSDKLoginCallBack(int code, String msg, LTGameUserData userData);
    void LTBaseSDKSwitchLoginCallBack(int code, String msg, LTGameUserData userData);
    void LTBaseSDKLogoutCallBack(int code, String msg);
    void LTBaseSDKPayCallBack(int code, String pbid, String orderID);
}
