// Stand-in for the LT SDK's LTMultiMediaCallback (the publisher's SDK, not available): the voice channel's events.
package com.zenmelin.sdk.base.multiMedia;

import android.content.Intent;

public interface LTMultiMediaCallback {
    void LTBaseMultiMediaSuccess(int code, Intent data);
    void LTBaseMultiMediaFail(int code, String msg);
}
