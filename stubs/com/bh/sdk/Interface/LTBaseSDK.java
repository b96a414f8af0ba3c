// Stand-in for the LT SDK's LTBaseSDK (the publisher's SDK, not available): loads the voice and Facebook share plug-ins, plain sign-in / billing / push, server answers from ltbase_server.json.
package com.bh.sdk.Interface;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bh.sdk.LTGameUserData;
import com.bh.sdk.LTProduct;
import com.zenmelin.android.channels.Share.facebook.LTShareFacebook;
import com.zenmelin.android.channels.multimedia.ZenmeLin_MultiMedia;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.Listener.LTBaseAccountBindListener;
import com.zenmelin.sdk.base.Listener.LTBaseExtendListener;
import com.zenmelin.sdk.base.Listener.LTBaseGameNoticeListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKActivityDetilsListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKNoticeListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKPushListener;
import com.zenmelin.sdk.base.Listener.LTBaseUpdatePCDNPathListener;
import com.zenmelin.sdk.base.Listener.LTBaseUserAgreementListener;
import com.zenmelin.sdk.base.bean.LTPushLocalData;
import com.zenmelin.sdk.base.bean.LTRoleInfo;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaCallback;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaChannelsInterface;
import com.zenmelin.sdk.base.share.LTBaseShareLogin;
import com.zenmelin.sdk.base.share.LTShareCallback;
import com.zenmelin.sdk.base.share.LTShareParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public class LTBaseSDK {
    private static final String TAG = "LTBaseSDK";
    // 4 (login) and 12 (pay failed) are the codes the game reads; the others are this stand-in's own.
    private static final int CODE_SUCCESS = 1;
    private static final int CODE_FAIL = -1;
    private static final int CODE_LOGIN_SUCCESS = 4;
    private static final int CODE_PAY_FAIL = 12;
    private static final int SHARE_TYPE_FACEBOOK = 6;

    private static LTBaseSDK instance;

    private LTMultiMediaChannelsInterface multiMedia;
    private LTBaseShareLogin shareFacebook;
    private LTBaseSDKListener sdkListener;
    private LTBaseUserAgreementListener agreementListener;
    private LTBaseExtendListener extendListener;
    private LTBaseAccountBindListener bindListener;
    private LTBaseSDKPushListener pushListener;
    private final Handler pushHandler = new Handler(Looper.getMainLooper());
    private final HashMap<Integer, Runnable> pendingPush = new HashMap<>();

    public static LTBaseSDK getInstance(Context context) {
        if (instance == null) {
            instance = new LTBaseSDK();
        }
        if (context instanceof Activity) {
            LTBaseDataCollector.getInstance().setmActivity((Activity) context);
        }
        return instance;
    }

    private static void log(String call, Object... args) {
        Log.i(TAG, call + " " + Arrays.deepToString(args));
    }

    private static Activity activity() {
        return LTBaseDataCollector.getInstance().getmActivity();
    }

    private static SharedPreferences prefs() {
        return activity().getSharedPreferences("ltbase_sdk", Context.MODE_PRIVATE);
    }

    /**
     * The server's answers for this run: files/ltbase_server.json, read at each call. Missing or unreadable: no answers.
     */
    private static JSONObject server() {
        try {
            File file = new File(activity().getFilesDir(), "ltbase_server.json");
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }

    // ---- init, plug-ins, lifecycle ----

    public void LTBaseSDKInit(String gameResVer, LTBaseSDKListener listener) {
        log("LTBaseSDKInit", gameResVer);
        sdkListener = listener;
        multiMedia = ZenmeLin_MultiMedia.getInstance();
        shareFacebook = new LTShareFacebook();
        shareFacebook.Init(activity());
        listener.LTBaseSDKInitCallBack(CODE_SUCCESS, "init success");
    }

    /**
     * The voice channel takes its open id from the role's player id, so it is started with the first role and again
     * whenever the player id changes.
     */
    public void LTBaseSDKRoleInfo(LTRoleInfo roleInfo) {
        log("LTBaseSDKRoleInfo", roleInfo);
        LTRoleInfo last = LTBaseDataCollector.getInstance().getRoleInfo();
        LTBaseDataCollector.getInstance().setRoleInfo(roleInfo);
        if (last == null || !TextUtils.equals(last.getPlayerid(), roleInfo.getPlayerid())) {
            multiMedia.Init(activity());
        }
    }

    public void attachBaseContext(Context newBase) {
        log("attachBaseContext", newBase);
    }

    public void onStart() {
        log("onStart");
        if (multiMedia != null) multiMedia.onStart();
        if (shareFacebook != null) shareFacebook.onStart();
    }

    public void onRestart() {
        log("onRestart");
        if (multiMedia != null) multiMedia.onRestart();
        if (shareFacebook != null) shareFacebook.onRestart();
    }

    public void onResume() {
        log("onResume");
        if (multiMedia != null) multiMedia.onResume();
        if (shareFacebook != null) shareFacebook.onResume();
    }

    public void onPause() {
        log("onPause");
        if (multiMedia != null) multiMedia.onPause();
        if (shareFacebook != null) shareFacebook.onPause();
    }

    public void onStop() {
        log("onStop");
        if (multiMedia != null) multiMedia.onStop();
        if (shareFacebook != null) shareFacebook.onStop();
    }

    public void onDestroy() {
        log("onDestroy");
        if (multiMedia != null) multiMedia.Destroyed();
        if (shareFacebook != null) shareFacebook.Destroyed();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged", newConfig);
        if (multiMedia != null) multiMedia.onConfigurationChanged(newConfig);
        if (shareFacebook != null) shareFacebook.onConfigurationChanged(newConfig);
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent", intent);
        if (shareFacebook != null) shareFacebook.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode, resultCode, data);
        if (shareFacebook != null) shareFacebook.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", requestCode, permissions, grantResults);
        if (multiMedia != null) multiMedia.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onBackPressed() {
        log("onBackPressed");
    }

    // ---- account ----

    public boolean isLogoutEnable() {
        log("isLogoutEnable");
        return true;
    }

    public boolean isSwitchAccountEnable() {
        log("isSwitchAccountEnable");
        return true;
    }

    public boolean isUserCenterEnable() {
        log("isUserCenterEnable");
        return true;
    }

    /**
     * A guest account: its uid is made once and kept (a new one for another account), a new token at each sign-in.
     */
    private static LTGameUserData signInGuest(boolean anotherAccount) {
        String uid = prefs().getString("uid", null);
        if (uid == null || anotherAccount) {
            uid = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("uid", uid).commit();
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        HashMap<String, Object> returnJson = new HashMap<>();
        returnJson.put("uid", uid);
        returnJson.put("token", token);
        returnJson.put("loginType", "guest");
        return new LTGameUserData(uid, token, "guest", "guest_" + uid.substring(0, 6), new JSONObject(returnJson).toString());
    }

    public void LTBaseSDKShowLoginView() {
        log("LTBaseSDKShowLoginView");
        sdkListener.LTBaseSDKLoginCallBack(CODE_LOGIN_SUCCESS, "login success", signInGuest(false));
    }

    public void LTBaseSDKSwitchAccount() {
        log("LTBaseSDKSwitchAccount");
        sdkListener.LTBaseSDKSwitchLoginCallBack(CODE_LOGIN_SUCCESS, "switch success", signInGuest(true));
    }

    public void LTBaseSDKLogout() {
        log("LTBaseSDKLogout");
        sdkListener.LTBaseSDKLogoutCallBack(CODE_SUCCESS, "logout success");
    }

    public void LTBaseSetChannelBindAccountListener(LTBaseAccountBindListener listener) {
        log("LTBaseSetChannelBindAccountListener");
        bindListener = listener;
    }

    /**
     * The user centre: bind the account (positive), switch account (neutral), log out (negative).
     */
    public void LTBaseSDKShowUserCenter() {
        log("LTBaseSDKShowUserCenter");
        activity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity())
                        .setTitle("用户中心")
                        .setPositiveButton("绑定账号", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (bindListener != null) {
                                    bindListener.LTBaseBindSuccess(CODE_SUCCESS, "bind success");
                                }
                            }
                        })
                        .setNeutralButton("切换账号", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LTBaseSDKSwitchAccount();
                            }
                        })
                        .setNegativeButton("退出登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LTBaseSDKLogout();
                            }
                        })
                        .show();
            }
        });
    }

    public void LTBaseSDKExitGame() {
        log("LTBaseSDKExitGame");
        activity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity())
                        .setMessage("确定退出游戏吗？")
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sdkListener.LTBaseSDKExitgameCallBack(CODE_SUCCESS, "exit");
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    // ---- billing ----

    /**
     * No billing here: every purchase answers unpaid.
     */
    public void LTBaseSDKPay(LTProduct product) {
        log("LTBaseSDKPay", product);
        sdkListener.LTBaseSDKPayCallBack(CODE_PAY_FAIL, product.getProductId(), "");
    }

    // ---- agreement, notices, screens and reports ----

    public void LTBaseSetAgreementListener(LTBaseUserAgreementListener listener) {
        log("LTBaseSetAgreementListener");
        agreementListener = listener;
    }

    public void LTBaseOpenAgreement() {
        log("LTBaseOpenAgreement");
        agreementListener.UserAgreementOpen();
        new AlertDialog.Builder(activity())
                .setMessage("用户协议")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        agreementListener.UserAgreementResult(true, new JSONObject(Collections.singletonMap("isAgree", true)));
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        agreementListener.UserAgreementResult(false, new JSONObject(Collections.singletonMap("isAgree", false)));
                    }
                })
                .show();
    }

    public void LTBaseSetSDKNoticeListener(LTBaseSDKNoticeListener listener) {
        log("LTBaseSetSDKNoticeListener");
    }

    /**
     * The server's "notices" of that noticeType; no "notices" answers as a failed request.
     */
    public void LTBaseSDKGetGameNotice(int noticeType, LTBaseGameNoticeListener listener) {
        log("LTBaseSDKGetGameNotice", noticeType);
        JSONArray notices = server().optJSONArray("notices");
        if (notices == null) {
            listener.getNoticeFail(CODE_FAIL);
            return;
        }
        JSONArray ofType = new JSONArray();
        for (int i = 0; i < notices.length(); i++) {
            JSONObject notice = notices.optJSONObject(i);
            if (notice != null && String.valueOf(noticeType).equals(notice.optString("noticeType"))) {
                ofType.put(notice);
            }
        }
        listener.getNoticeSuccess(CODE_SUCCESS, ofType.length(), ofType.toString());
    }

    public void LTBaseOpenLoginNotice() {
        log("LTBaseOpenLoginNotice");
    }

    public void LTBaseOpenLoginNotice(String roleServerId) {
        log("LTBaseOpenLoginNotice", roleServerId);
    }

    public void LTBaseOpenActivityNotice() {
        log("LTBaseOpenActivityNotice");
    }

    public void LTBaseOpenAvtivtyDetils(String activityID, String roleLevel, String roleVipLevel, LTBaseSDKActivityDetilsListener listener) {
        log("LTBaseOpenAvtivtyDetils", activityID, roleLevel, roleVipLevel);
    }

    public void LTBaseSDKFeedback() {
        log("LTBaseSDKFeedback");
    }

    public void LTBaseOpenQuestionnaire(String questionId, String roleLevel, String roleVipLevel, HashMap<String, String> params) {
        log("LTBaseOpenQuestionnaire", questionId, roleLevel, roleVipLevel, params);
    }

    public void LTBaseSDKOpenWebview(String url) {
        log("LTBaseSDKOpenWebview", url);
        activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void LTBaseSendGameProcess(int gameProcess) {
        log("LTBaseSendGameProcess", gameProcess);
    }

    public void LTBaseSDKSendGameInfoLog(String logId, String logKey, HashMap<String, Object> params) {
        log("LTBaseSDKSendGameInfoLog", logId, logKey, params);
    }

    public void LTBaseSDKSendAnalyticsInfoLog(String logKey, HashMap<String, Object> params) {
        log("LTBaseSDKSendAnalyticsInfoLog", logKey, params);
    }

    public void LTBaseUpdateLocale(Locale locale) {
        log("LTBaseUpdateLocale", locale);
    }

    public void setLogs(boolean isLog) {
        log("setLogs", isLog);
    }

    // ---- channel and server info ----

    public String getChannelId() {
        log("getChannelId");
        return server().optString("channelId", "");
    }

    public String getChannelName() {
        log("getChannelName");
        return server().optString("channelName", "");
    }

    public String LTBaseSDKgetServicecode() {
        log("LTBaseSDKgetServicecode");
        return server().optString("serviceCode", "");
    }

    public String getServiceId() {
        log("getServiceId");
        return server().optString("serviceId", "");
    }

    public String LTBaseGetClientIP() {
        log("LTBaseGetClientIP");
        return server().optString("clientIP", "");
    }

    public String LTBaseGetClientIPCountry() {
        log("LTBaseGetClientIPCountry");
        return server().optString("clientIPCountry", "");
    }

    public void LTBaseSDKgetUpdateCDNPath(LTBaseUpdatePCDNPathListener listener) {
        log("LTBaseSDKgetUpdateCDNPath");
        JSONObject cdnPath = server().optJSONObject("cdnPath");
        if (cdnPath != null) {
            listener.getPathSuccess(cdnPath);
        } else {
            listener.getPathFail(CODE_FAIL);
        }
    }

    public void LTBaseSDKSetExtendListener(LTBaseExtendListener listener) {
        log("LTBaseSDKSetExtendListener");
        extendListener = listener;
    }

    /**
     * "SkuDetails" answers the extend listener with the server's skuDetails array text, or "" without one.
     */
    public void LTBaseSDKChannelExtend(String id) {
        log("LTBaseSDKChannelExtend", id);
        if (id.equals("SkuDetails") && extendListener != null) {
            JSONArray skuDetails = server().optJSONArray("skuDetails");
            extendListener.extendListener(id, skuDetails == null ? "" : skuDetails.toString());
        }
    }

    // ---- share ----

    public void LTBaseSDKSendShare(LTShareParams params, LTShareCallback callback) {
        log("LTBaseSDKSendShare", params);
        shareFacebook.LTBaseSendShare(params, callback);
    }

    public void LTBaseSDKSendShare(int type, LTShareParams params, LTShareCallback callback) {
        log("LTBaseSDKSendShare", type, params);
        if (type == SHARE_TYPE_FACEBOOK) {
            shareFacebook.LTBaseSendShare(type, params, callback);
        } else {
            callback.LTBaseShareFail(type, CODE_FAIL);
        }
    }

    // ---- push ----

    public void LTPushSetPushListener(LTBaseSDKPushListener listener) {
        log("LTPushSetPushListener");
        pushListener = listener;
    }

    /**
     * The token is made once per install and kept.
     */
    public void LTPushGetPushToken() {
        log("LTPushGetPushToken");
        String token = prefs().getString("pushToken", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("pushToken", token).commit();
        }
        if (pushListener != null) {
            pushListener.LTBaseSDKPushToken(CODE_SUCCESS, token);
        }
    }

    /**
     * Posted at its broadcast time (ms since the epoch; at once if past), under its notification id.
     */
    public void LTPushAddLocalNotification(final LTPushLocalData data) {
        log("LTPushAddLocalNotification", data);
        final Context context = activity().getApplicationContext();
        Runnable post = new Runnable() {
            @Override
            public void run() {
                pendingPush.remove(data.getNotificationId());
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(new NotificationChannel(data.getPushChannelID(), data.getPushChannelName(), NotificationManager.IMPORTANCE_DEFAULT));
                    builder = new Notification.Builder(context, data.getPushChannelID());
                } else {
                    builder = new Notification.Builder(context);
                }
                builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                        .setContentTitle(data.getTitle())
                        .setContentText(data.getContent())
                        .setSubText(data.getSubtext())
                        .setAutoCancel(data.isAutocancel());
                manager.notify(data.getNotificationId(), builder.build());
            }
        };
        pushHandler.removeCallbacks(pendingPush.put(data.getNotificationId(), post));
        pushHandler.postDelayed(post, Math.max(0, data.getBroadcastTime() - System.currentTimeMillis()));
    }

    private void cancelPush(String notificationId) {
        int id = Integer.parseInt(notificationId);
        pushHandler.removeCallbacks(pendingPush.remove(id));
        ((NotificationManager) activity().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    public void LTPushRemoveLocalNotification(String notificationId) {
        log("LTPushRemoveLocalNotification", notificationId);
        cancelPush(notificationId);
    }

    public void LTPushRemoveLocalPush(String notificationId) {
        log("LTPushRemoveLocalPush", notificationId);
        cancelPush(notificationId);
    }

    public void LTPushClearAllNotification() {
        log("LTPushClearAllNotification");
        pushHandler.removeCallbacksAndMessages(null);
        pendingPush.clear();
        ((NotificationManager) activity().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    // ---- voice: each call goes to the voice channel's method of the same purpose ----

    public void LTBaseMultiMediaListener(LTMultiMediaCallback callback) {
        log("LTBaseMultiMediaListener");
        multiMedia.MultiMediaListener(callback);
    }

    public void LTBaseMultiMediaEnterRoom(String roomId, int roomType) {
        log("LTBaseMultiMediaEnterRoom", roomId, roomType);
        multiMedia.LTBaseMultiMediaEnterRoom(roomId, roomType);
    }

    public boolean LTBaseMultiMediaIsRoomEntered() {
        log("LTBaseMultiMediaIsRoomEntered");
        return multiMedia.LTBaseMultiMediaIsRoomEntered();
    }

    public void LTBaseMultiMediaExitRoom() {
        log("LTBaseMultiMediaExitRoom");
        multiMedia.LTBaseMultiMediaExitRoom();
    }

    public void LTBaseMultiMediaChangeRoomType(int roomType) {
        log("LTBaseMultiMediaChangeRoomType", roomType);
        multiMedia.LTBaseMultiMediaChangeRoomType(roomType);
    }

    public int LTBaseMultiMediaGetRoomType() {
        log("LTBaseMultiMediaGetRoomType");
        return multiMedia.LTBaseMultiMediaGetRoomType();
    }

    public void LTBaseMultiMediaEnableMic(boolean enable) {
        log("LTBaseMultiMediaEnableMic", enable);
        multiMedia.LTBaseMultiMediaEnableMic(enable);
    }

    public int LTBaseMultiMediaGetMicState() {
        log("LTBaseMultiMediaGetMicState");
        return multiMedia.LTBaseMultiMediaGetMicState();
    }

    public void LTBaseMultiMediaSetMicVolume(int volume) {
        log("LTBaseMultiMediaSetMicVolume", volume);
        multiMedia.LTBaseMultiMediaSetMicVolume(volume);
    }

    public int LTBaseMultiMediaGetMicVolume() {
        log("LTBaseMultiMediaGetMicVolume");
        return multiMedia.LTBaseMultiMediaGetMicVolume();
    }

    public void LTBaseMultiMediaEnableSpeaker(boolean enable) {
        log("LTBaseMultiMediaEnableSpeaker", enable);
        multiMedia.LTBaseMultiMediaEnableSpeaker(enable);
    }

    public int LTBaseMultiMediaGetSpeakerState() {
        log("LTBaseMultiMediaGetSpeakerState");
        return multiMedia.LTBaseMultiMediaGetSpeakerState();
    }

    public void LTBaseMultiMediaSetSpeakerVolume(int volume) {
        log("LTBaseMultiMediaSetSpeakerVolume", volume);
        multiMedia.LTBaseMultiMediaSetSpeakerVolume(volume);
    }

    public int LTBaseMultiMediaGetSpeakerVolume() {
        log("LTBaseMultiMediaGetSpeakerVolume");
        return multiMedia.LTBaseMultiMediaGetSpeakerVolume();
    }

    public boolean LTBaseMultiMediaGetAudioCaptureDeviceState() {
        log("LTBaseMultiMediaGetAudioCaptureDeviceState");
        return multiMedia.LTBaseMultiMediaGetAudioCaptureDeviceState();
    }

    public void LTBaseMultiMediaEnableAudioCaptureDevice(boolean enable) {
        log("LTBaseMultiMediaEnableAudioCaptureDevice", enable);
        multiMedia.LTBaseMultiMediaEnableAudioCaptureDevice(enable);
    }

    public boolean LTBaseMultiMediaGetAudioSendEnabledState() {
        log("LTBaseMultiMediaGetAudioSendEnabledState");
        return multiMedia.LTBaseMultiMediaGetAudioSendEnabledState();
    }

    public void LTBaseMultiMediaEnableAudioSend(boolean enable) {
        log("LTBaseMultiMediaEnableAudioSend", enable);
        multiMedia.LTBaseMultiMediaEnableAudioSend(enable);
    }

    public int LTBaseMultiMediaGetMicLevel() {
        log("LTBaseMultiMediaGetMicLevel");
        return multiMedia.LTBaseMultiMediaGetMicLevel();
    }

    public int LTBaseMultiMediaGetSendStreamLevel() {
        log("LTBaseMultiMediaGetSendStreamLevel");
        return multiMedia.LTBaseMultiMediaGetSendStreamLevel();
    }

    public void LTBaseMultiMediaEnableAudioPlayDevice(boolean enable) {
        log("LTBaseMultiMediaEnableAudioPlayDevice", enable);
        multiMedia.LTBaseMultiMediaEnableAudioPlayDevice(enable);
    }

    public boolean LTBaseMultiMediaGetAudioPlayDeviceState() {
        log("LTBaseMultiMediaGetAudioPlayDeviceState");
        return multiMedia.LTBaseMultiMediaGetAudioPlayDeviceState();
    }

    public void LTBaseMultiMediaEnableAudioRecv(boolean enable) {
        log("LTBaseMultiMediaEnableAudioRecv", enable);
        multiMedia.LTBaseMultiMediaEnableAudioRecv(enable);
    }

    public boolean LTBaseMultiMediaGetAudioRecvState() {
        log("LTBaseMultiMediaGetAudioRecvState");
        return multiMedia.LTBaseMultiMediaGetAudioRecvState();
    }

    public int LTBaseMultiMediaGetSpeakerLevel() {
        log("LTBaseMultiMediaGetSpeakerLevel");
        return multiMedia.LTBaseMultiMediaGetSpeakerLevel();
    }

    public int LTBaseMultiMediaGetRecvStreamLevel(String openId) {
        log("LTBaseMultiMediaGetRecvStreamLevel", openId);
        return multiMedia.LTBaseMultiMediaGetRecvStreamLevel(openId);
    }

    public void LTBaseMultiMediaEnableLoopBack(boolean enable) {
        log("LTBaseMultiMediaEnableLoopBack", enable);
        multiMedia.LTBaseMultiMediaEnableLoopBack(enable);
    }

    public String LTBaseMultiMediaGetOpenId() {
        log("LTBaseMultiMediaGetOpenId");
        return multiMedia.LTBaseMultiMediaGetOpenId();
    }

    public int LTBaseMultiMediaSetRecvMixStreamCount(int count) {
        log("LTBaseMultiMediaSetRecvMixStreamCount", count);
        return multiMedia.LTBaseMultiMediaSetRecvMixStreamCount(count);
    }

    public void LTBaseMultiMediaSwitchRoom(String roomId) {
        log("LTBaseMultiMediaSwitchRoom", roomId);
        multiMedia.LTBaseMultiMediaSwitchRoom(roomId);
    }

    public int LTBaseMultiMediaStartRoomSharing(String roomId, String openId) {
        log("LTBaseMultiMediaStartRoomSharing", roomId, openId);
        return multiMedia.LTBaseMultiMediaStartRoomSharing(roomId, openId);
    }

    public int LTBaseMultiMediaStopRoomSharing() {
        log("LTBaseMultiMediaStopRoomSharing");
        return multiMedia.LTBaseMultiMediaStopRoomSharing();
    }

    public int LTBaseMultiMediaAddAudioBlackList(String openId) {
        log("LTBaseMultiMediaAddAudioBlackList", openId);
        return multiMedia.LTBaseMultiMediaAddAudioBlackList(openId);
    }

    public int LTBaseMultiMediaRemoveAudioBlackList(String openId) {
        log("LTBaseMultiMediaRemoveAudioBlackList", openId);
        return multiMedia.LTBaseMultiMediaRemoveAudioBlackList(openId);
    }

    public String LTBaseMultiMediaGetRoomID() {
        log("LTBaseMultiMediaGetRoomID");
        return multiMedia.LTBaseMultiMediaGetRoomID();
    }

    public void LTBaseMultiMediaSetRangeAudioTeamID(int teamId) {
        log("LTBaseMultiMediaSetRangeAudioTeamID", teamId);
        multiMedia.LTBaseMultiMediaSetRangeAudioTeamID(teamId);
    }

    public void LTBaseMultiMediaSetRangeAudioMode(int rangeAudioMode) {
        log("LTBaseMultiMediaSetRangeAudioMode", rangeAudioMode);
        multiMedia.LTBaseMultiMediaSetRangeAudioMode(rangeAudioMode);
    }

    public void LTBaseMultiMediaUpdateAudioRecvRange(int range) {
        log("LTBaseMultiMediaUpdateAudioRecvRange", range);
        multiMedia.LTBaseMultiMediaUpdateAudioRecvRange(range);
    }

    public void LTBaseMultiMediaInitSpatializer() {
        log("LTBaseMultiMediaInitSpatializer");
        multiMedia.LTBaseMultiMediaInitSpatializer();
    }

    public void LTBaseMultiMediaEnableSpatializer(boolean enable, boolean applyToTeam) {
        log("LTBaseMultiMediaEnableSpatializer", enable, applyToTeam);
        multiMedia.LTBaseMultiMediaEnableSpatializer(enable, applyToTeam);
    }

    public boolean LTBaseMultiMediaIsEnableSpatializer() {
        log("LTBaseMultiMediaIsEnableSpatializer");
        return multiMedia.LTBaseMultiMediaIsEnableSpatializer();
    }

    public void LTBaseStartRecordingWithStreamingRecognition() {
        log("LTBaseStartRecordingWithStreamingRecognition");
        multiMedia.StartRecordingWithStreamingRecognition();
    }

    public void LTBaseStopRecording() {
        log("LTBaseStopRecording");
        multiMedia.StopRecording();
    }

    public void LTBasePauseRecording() {
        log("LTBasePauseRecording");
        multiMedia.PauseRecording();
    }

    public void LTBaseResumeRecording() {
        log("LTBaseResumeRecording");
        multiMedia.ResumeRecording();
    }

    public void LTBaseCancelRecording() {
        log("LTBaseCancelRecording");
        multiMedia.CancelRecording();
    }

    public void LTBasePlayRecordedFile(String fileId) {
        log("LTBasePlayRecordedFile", fileId);
        multiMedia.PlayRecordedFile(fileId);
    }

    public void LTBasePlayRecordedFileVoice(String fileId, int voiceType) {
        log("LTBasePlayRecordedFileVoice", fileId, voiceType);
        multiMedia.PlayRecordedFileVoice(fileId, voiceType);
    }

    public void LTBaseStopPlayFile() {
        log("LTBaseStopPlayFile");
        multiMedia.StopPlayFile();
    }

    public int LTVoiceGetVoiceFileDuration(String filePath) {
        log("LTVoiceGetVoiceFileDuration", filePath);
        return multiMedia.LTVoiceGetVoiceFileDuration(filePath);
    }

    public int LTBasePttGetMicLevel() {
        log("LTBasePttGetMicLevel");
        return multiMedia.PttGetMicLevel();
    }

    public void LTBasePttSetMicVolume(int volume) {
        log("LTBasePttSetMicVolume", volume);
        multiMedia.PttSetMicVolume(volume);
    }

    public int LTBasePttGetMicVolume() {
        log("LTBasePttGetMicVolume");
        return multiMedia.PttGetMicVolume();
    }

    public int LTBasePttGetSpeakerLevel() {
        log("LTBasePttGetSpeakerLevel");
        return multiMedia.PttGetSpeakerLevel();
    }

    public void LTBasePttSetSpeakerVolume(int volume) {
        log("LTBasePttSetSpeakerVolume", volume);
        multiMedia.PttSetSpeakerVolume(volume);
    }

    public int LTBasePttGetSpeakerVolume() {
        log("LTBasePttGetSpeakerVolume");
        return multiMedia.PttGetSpeakerVolume();
    }
}
