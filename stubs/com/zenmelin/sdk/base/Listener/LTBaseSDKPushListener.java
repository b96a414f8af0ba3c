// Stand-in for the LT SDK's LTBaseSDKPushListener (the publisher's SDK, not available): the push token.
package com.zenmelin.sdk.base.Listener;

public interface LTBaseSDKPushListener {
    void LTBaseSDKPushToken(int code, String token);
}
