// Stand-in for the LT SDK's LTBaseSDKNoticeListener (the publisher's SDK, not available): the login and activity notice screens.
package com.zenmelin.sdk.base.Listener;

public interface LTBaseSDKNoticeListener {
    void LTBaseSDKLoginNoticeStart();
    void LTBaseSDKLoginNoticeClose();
    void LTBaseSDKNoLoginNotice();
    void LTBaseSDKActivityNoticeStart();
    void LTBaseSDKNoActivityNotice();
    void LTBaseSDKActivityNoticeClose(String data);
}
