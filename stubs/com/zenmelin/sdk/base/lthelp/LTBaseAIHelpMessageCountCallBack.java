// Stand-in for the LT SDK's LTBaseAIHelpMessageCountCallBack (the publisher's SDK, not available): unread customer-service messages.
package com.zenmelin.sdk.base.lthelp;

public interface LTBaseAIHelpMessageCountCallBack {
    void onMessageCountArrived(int count);
}
