// Stand-in for the LT SDK's LTBaseSDKActivityDetilsListener (the publisher's SDK, not available): the activity details screen.
package com.zenmelin.sdk.base.Listener;

public interface LTBaseSDKActivityDetilsListener {
    void LTBaseSDKActivityDetilsStart(String activityId);
    void LTBaseSDKActivityDetilsClose(String activityId, String data);
    void LTBaseSDKNoActivityDetils(String activityId);
}
