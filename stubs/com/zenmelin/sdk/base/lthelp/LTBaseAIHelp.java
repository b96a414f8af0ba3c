// Stand-in for the LT SDK's LTBaseAIHelp (the publisher's SDK, not available): the AIHelp customer service; its calls are logged.
package com.zenmelin.sdk.base.lthelp;

import android.util.Log;

import java.util.Arrays;

public class LTBaseAIHelp {
    private static LTBaseAIHelp instance;

    public static LTBaseAIHelp getInstance() {
        if (instance == null) {
            instance = new LTBaseAIHelp();
        }
        return instance;
    }

    private static void log(String call, Object... args) {
        Log.i("LTBaseSDK", call + " " + Arrays.deepToString(args));
    }

    /**
     * No messages come in here, so the callback hears of 0 unread messages.
     */
    public void LTAIHelpstartUnreadMessageCountPolling(LTBaseAIHelpMessageCountCallBack callBack) {
        log("LTAIHelpstartUnreadMessageCountPolling");
        callBack.onMessageCountArrived(0);
    }

    public void LTAIHelpSetUploadLogPath(String logPath) {
        log("LTAIHelpSetUploadLogPath", logPath);
    }

    public void LTAIHelpShowAllFAQSections(int sectionId, LTBaseAIHelpConversationConfig config) {
        log("LTAIHelpShowAllFAQSections", sectionId, config);
    }

    public void LTAIHelpShowConversation(LTBaseAIHelpConversationConfig config) {
        log("LTAIHelpShowConversation", config);
    }

    public void LTAIHelpUpdateUserInfo(String userId, String userName, String serverId, String userTags, String customData,
                                       boolean isSyncCrmInfo, String language, int vipLevel) {
        log("LTAIHelpUpdateUserInfo", userId, userName, serverId, userTags, customData, isSyncCrmInfo, language, vipLevel);
    }
}
