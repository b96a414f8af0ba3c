// Stand-in for the LT SDK's LTBaseExtendListener (the publisher's SDK, not available): answers of LTBaseSDKChannelExtend.
package com.zenmelin.sdk.base.Listener;

public interface LTBaseExtendListener {
    void extendListener(String id, String... data);
}
