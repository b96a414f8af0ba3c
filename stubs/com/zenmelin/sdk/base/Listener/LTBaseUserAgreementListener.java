// Stand-in for the LT SDK's LTBaseUserAgreementListener (the publisher's SDK, not available): the user agreement screen.
package com.zenmelin.sdk.base.Listener;

import org.json.JSONObject;

public interface LTBaseUserAgreementListener {
    void UserAgreementOpen();
    void UserAgreementResult(boolean isAgree, JSONObject agreeDetails);
}
