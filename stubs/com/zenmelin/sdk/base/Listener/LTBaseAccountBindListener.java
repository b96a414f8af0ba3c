// Stand-in for the LT SDK's LTBaseAccountBindListener (the publisher's SDK, not available): the user centre's account binding result.
package com.zenmelin.sdk.base.Listener;

public interface LTBaseAccountBindListener {
    void LTBaseBindSuccess(int code, String msg);
    void LTBaseBindFail(int code, String msg);
}
