// Stand-in for the LT SDK's LTShareCallback (the publisher's SDK, not available): a share's result.
package com.zenmelin.sdk.base.share;

public interface LTShareCallback {
    void LTBaseShareSuccess(int type);
    void LTBaseShareFail(int type, int err);
}
