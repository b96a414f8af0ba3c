// Stand-in for the LT SDK's LTBaseUpdatePCDNPathListener (the publisher's SDK, not available): answer of the CDN path request.
package com.zenmelin.sdk.base.Listener;

import org.json.JSONObject;

public interface LTBaseUpdatePCDNPathListener {
    void getPathSuccess(JSONObject cdnPath);
    void getPathFail(int code);
}
