// Stand-in for the LT SDK's LTBaseGameNoticeListener (the publisher's SDK, not available): answer of the game notice list.
package com.zenmelin.sdk.base.Listener;

public interface LTBaseGameNoticeListener {
    void getNoticeSuccess(int code, int dataSize, String data);
    void getNoticeFail(int code);
}
