/*
 * Connects a generic multimedia channel interface to the ITMGContext voice engine: push-to-talk
 * calls go to PttMultiMedia and voice-room calls go to RoomMultiMedia. Init reads the app id, key
 * and thread mode from manifest meta-data. It then picks the engine openid from a game-supplied id
 * or the role's player id, adding 10000 when that id is all digits, initializes the engine,
 * registers PttMultiMedia's delegate and applies a push-to-talk auth buffer. Commands such as
 * recording, playback, room entry and device toggles run either on the caller's thread or on the
 * UI thread, as the isGameThread flag selects. Getters and every call taking a single peer openid
 * run directly on the caller's thread. Microphone actions check the engine's permission state
 * first; the first check requests the permission, and later ones offer the app's settings screen.
 */
package com.zenmelin.android.channels.multimedia;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.bh.sdk.Interface.LTBaseSDK;
import com.gme.TMG.ITMGContext;
import com.gme.av.sig.AuthBuffer;
import com.zenmelin.android.channels.multimedia.util.SDKPermissionTools;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaCallback;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaChannelsInterface;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.base.view.LTTip;
import com.zenmelin.sdk.utils.Log.Logs;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The instance is reached through getInstance. The app id, key, openids and the isInit and
 * openIdIsNumber flags are static, while isGameThread, permissionCount and the tip dialog belong
 * to the instance.
 */
public class ZenmeLin_MultiMedia extends LTMultiMediaChannelsInterface {

    public static String TAG = "LTBaseMultiMedia";
    /**
     * Created by getInstance on its first call and returned unchanged by every later call.
     */
    private static ZenmeLin_MultiMedia instance;
    /**
     * Set by initDataInfo from the LTVoiceGmeAppId meta-data minus its first seven characters.
     * initMultiMedia passes it to the engine's Init. When it is non-empty, initMultiMedia also
     * parses it with Integer.parseInt for the auth buffer, so the remaining text must be decimal
     * digits within int range.
     */
    public static String sdkAppId = "";
    /**
     * App key from the LTVoiceGmeAppKey meta-data; it is read only when the push-to-talk auth
     * buffer is built in initMultiMedia.
     */
    static String key = "";
    /**
     * Openid given by the game through LTBaseMultiMediaSetOpenId; while it is empty,
     * initMultiMedia falls back to the role's player id from LTBaseDataCollector.
     */
    static String mediaGameOpenid = "";
    /**
     * The openid actually handed to the engine: the chosen source id, plus 10000 when that id is
     * all digits. The two openid getters return it either as stored or with the shift undone.
     */
    static String mediaOpenid = "";
    /**
     * Turned true in initMultiMedia once the engine's Init and delegate setup have run, and back
     * to false by UnInit, which skips the engine Uninit while this is false.
     */
    public static boolean isInit = false;
    /**
     * Whether the source openid matched [0-9]+ at the most recent initMultiMedia; it is false
     * before any Init. Each room call taking a single peer openid reads it to decide whether to
     * shift that openid by +10000 too, so local and peer ids reach the engine in the same form.
     */
    public static boolean openIdIsNumber;
    /**
     * Meta-data key that initDataInfo reads into isGameThread, with false supplied as the fallback
     * value.
     */
    private static final String LTMultimediaGameThreadKey = "LTMultimediaGameThread";
    /**
     * Holds the latest settings prompt built by GetPermission; every call after the first builds
     * and shows a new one.
     */
    private LTTip mLTMultiTip;
    /**
     * Incremented at the start of every GetPermission and never reset. Only the very first call
     * therefore issues a runtime request, and every later call shows the settings dialog instead.
     */
    private int permissionCount = 0;//获取权限次数
    /**
     * When true, engine calls run synchronously on the caller's thread. When false they go through
     * runOnUiThread, so a command may complete only after the public method has already returned.
     */
    private boolean isGameThread = false;//是否直接在游戏线程中调用

    /**
     * Returns the single shared instance, creating it on the first call.
     */
    public static ZenmeLin_MultiMedia getInstance() {
        if (instance == null) {
            instance = new ZenmeLin_MultiMedia();
        }
        return instance;
    }

    /**
     * Only stores the id. It takes effect at the next initMultiMedia, so the game must call this
     * before Init for the engine to use it instead of the role's player id.
     */
    @Override
    public void LTBaseMultiMediaSetOpenId(String openid) {
        Logs.d(TAG, "语音SDK设置openid");
        mediaGameOpenid = openid;
    }

    /**
     * 初始化语音SDK
     */
    @Override
    public void Init(final Activity activity) {
        // Configuration is read synchronously on the caller's thread first, so isGameThread is
        // already known when the branch below picks the thread for initMultiMedia.
        Logs.d(TAG, "开始初始化语音SDK");
        initDataInfo(activity);
        if (isGameThread) {
            initMultiMedia(activity);
        } else {
            // runOnUiThread runs the action at once when already on the UI thread and otherwise
            // queues it. From any other thread, Init therefore returns before the engine is
            // initialized.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initMultiMedia(activity);
                }
            });
        }
    }

    /**
     * Reads the app id, key and thread flag from the application's manifest meta-data.
     * LTVoiceGmeAppId and LTVoiceGmeAppKey must both be present for sdkAppId and key to be filled.
     */
    public void initDataInfo(Activity activity) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sdkAppId = appInfo.metaData.getString("LTVoiceGmeAppId");
        // Keeps the text after the first seven characters; for example, a stored value of length
        // 12 leaves 5 characters. A value shorter than seven characters makes substring throw
        // StringIndexOutOfBoundsException.
        sdkAppId = sdkAppId.substring(7);
        key = appInfo.metaData.getString("LTVoiceGmeAppKey");
        // The helper returns Object, hence the boolean cast; false is passed as the value to use
        // when the key is absent.
        isGameThread = (boolean) LTSDKUtils.getApplicationInfoMetaData(activity, LTMultimediaGameThreadKey, false);
        Logs.d(TAG, "sdkAppId=" + sdkAppId + " @isGameThread=" + isGameThread);
    }

    /**
     * Picks and normalises the openid, initializes the engine, creates the polling helper,
     * registers the PTT delegate, sets isInit, applies the PTT auth buffer and sends an init debug
     * event. The openid sources are read fresh on every run, so an Init made after
     * LTBaseMultiMediaSetOpenId uses the new id.
     */
    public void initMultiMedia(Activity activity) {
        // Uninit is called first, on the instance obtained with the collector's activity, so a
        // repeated Init goes through the engine's teardown before its Init is called again. The
        // calls below obtain the instance with the activity argument instead.
        ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).Uninit();
        try {
            // A game-supplied openid wins; when LTSDKUtils.isEmpty reports it empty, the role's
            // player id is used. Example: player id "123" gives openIdIsNumber true and
            // mediaOpenid "10123", while player id "abc" is used unchanged.
            if (LTSDKUtils.isEmpty(mediaGameOpenid)) {//SDK getRoleInfo
                openIdIsNumber = OpenIdIsNumber(LTBaseDataCollector.getInstance().getRoleInfo().getPlayerid());
                if (openIdIsNumber) {
                    mediaOpenid = OpenIdUnifiedProcessing(0, LTBaseDataCollector.getInstance().getRoleInfo().getPlayerid());//如果open是一个数字
                } else {
                    mediaOpenid = LTBaseDataCollector.getInstance().getRoleInfo().getPlayerid();
                }
            } else {//游戏给的openid
                openIdIsNumber = OpenIdIsNumber(mediaGameOpenid);
                if (openIdIsNumber) {
                    mediaOpenid = OpenIdUnifiedProcessing(0, mediaGameOpenid);//如果open是一个数字
                } else {
                    mediaOpenid = mediaGameOpenid;
                }
            }
        } catch (Exception e) {
            // Any exception in the block above is only printed. openIdIsNumber and mediaOpenid
            // keep whatever values they already had, and the engine is still initialized with
            // them.
            e.printStackTrace();
        }
        Logs.d(TAG, "openIdIsNumber=" + openIdIsNumber);
        Logs.d(TAG, "mediaOpenid=" + mediaOpenid);
        ITMGContext.GetInstance(activity).SetAdvanceParams("StringOpenID", "1");
        // mediaOpenid can be the empty string here when the shift failed. For example, an
        // all-digit id longer than a long can hold passes the digit check, but Long.parseLong then
        // throws inside OpenIdUnifiedProcessing, which returns "".
        ITMGContext.GetInstance(activity).Init(sdkAppId, mediaOpenid);
        // onPause and onResume later pause and resume this polling helper together with the
        // engine.
        EnginePollHelper.createEnginePollHelper();
        // Engine events are delivered to PttMultiMedia's delegate; MultiMediaListener stores the
        // game's callback on that same PttMultiMedia object.
        ITMGContext.GetInstance(activity).SetTMGDelegate(PttMultiMedia.getInstance().getITMGDelegate());
        ITMGContext.GetInstance(activity).SetLogLevel(2, 2);

        // Set before the auth step below, and UnInit looks only at this flag to decide whether to
        // call the engine's Uninit.
        isInit = true;
        // With an empty app id the auth buffer is skipped; otherwise the id must parse as an int.
        // The buffer is generated from the app id, the string "0", mediaOpenid and key, then
        // applied to the engine's PTT object.
        if (!sdkAppId.isEmpty()) {
            byte[] bytes = AuthBuffer.getInstance().genAuthBuffer(Integer.parseInt(sdkAppId), "0", mediaOpenid, key);
            ITMGContext.GetInstance(activity).GetPTT().ApplyPTTAuthbuffer(bytes);
        }
        // The permission ordinal is only logged here; nothing acts on it.
        Logs.d(TAG, "permission=" + this.CheckPermission());
        // Builds a fixed map describing the plugin init event and sends it through LTBaseSDK as a
        // custom debug game-info log.
        HashMap<String, Object> hashMapDebug = new HashMap<String, Object>();
        hashMapDebug.put("actId", "channels_init");
        hashMapDebug.put("actName", "插件初始化");
        hashMapDebug.put("actType", "init");
        hashMapDebug.put("actTypeName", "初始化");
        hashMapDebug.put("detail", "ltversion: 50026.007  GME:2.9.3");
        LTBaseSDK.getInstance(LTBaseDataCollector.getInstance().getmActivity()).LTBaseSDKSendGameInfoLog("2990", "sdk-custom-debug", hashMapDebug);
    }

    /**
     * Returns the ordinal of the engine's microphone-permission enum, so the result depends on
     * that enum's declaration order. The recording and EnableMic paths act only on 0, 1 and 2 and
     * do nothing for any other value.
     */
    public int CheckPermission() {
        return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).CheckMicPermission().ordinal();
    }

    public String GetSDKVersion() {
        return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetSDKVersion();
    }

    /**
     * 回调
     */
    @Override
    public void MultiMediaListener(final LTMultiMediaCallback sdkBasicCallback) {
        // The callback is stored on PttMultiMedia, the object whose delegate initMultiMedia
        // registers with the engine. In UI-thread mode the store happens only when the posted
        // runnable runs.
        Logs.d(TAG, "MultiMediaListener==" + sdkBasicCallback);
        if (isGameThread) {
            PttMultiMedia.getInstance().setListener(sdkBasicCallback);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PttMultiMedia.getInstance().setListener(sdkBasicCallback);
                }
            });
        }
    }


    /**
     * openid 哈希
     */
    public static String Hashlong(String openid) {
        // Packs two hashes into one long: the DEK value, at most 0x7fffffff, in the upper 32 bits
        // and the low 32 bits of the FNV value below it. Bit 63 is therefore 0, so hash and sign =
        // hash >> 31 are both non-negative, and (hash ^ sign) - sign stays non-negative; the
        // decimal result never has a minus sign. getBytes uses the platform default charset, and a
        // null openid throws NullPointerException.
        long hash = DEKHash(openid);
        long hash1 = FNVHash1(openid.getBytes());
        hash = (hash << 32) | (hash1 & 0xffffffffL);
        long sign = hash >> 31;
        hash = (hash ^ sign) - sign;
        return String.valueOf(hash);
    }

    /**
     * DEK算法的实现
     */
    public static long DEKHash(String hashString) {
        // Starts from the string length and, for each char, XORs the value shifted left 5, the
        // value shifted right 27 and the char code, all in 64-bit arithmetic. Example: "a" starts
        // at 1, then 32 ^ 0 ^ 97 = 65, and masking leaves 65. The empty string gives 0.
        long Hash = hashString.length();
        for (int i = 0; i < hashString.length(); i++) {
            Hash = (Hash << 5) ^ (Hash >> 27) ^ hashString.charAt(i);
        }
        // Keeps only the low 31 bits, so the result lies in 0..0x7fffffff; Hashlong relies on this
        // to keep bit 63 of its packed value clear.
        return Hash & 0x7fffffff;
    }

    /**
     * FNV1a算法的实现
     */
    public static long FNVHash1(byte[] hashBytes) {
        // XORs each byte into the running value and multiplies by 16777619 in 64-bit long
        // arithmetic, so products wrap modulo 2^64, not 2^32. Java bytes are signed, so a byte of
        // 0x80 or above is sign-extended to a negative long and its XOR flips all the upper bits.
        long Hash = 2166136261L;
        for (byte b : hashBytes) {
            Hash ^= b;
            Hash *= 16777619;
        }
        // These five shift-add and shift-xor steps mix the bits once more; the full 64-bit value
        // is returned, and Hashlong keeps only its low 32 bits.
        Hash += (Hash << 13);
        Hash ^= (Hash >> 7);
        Hash += (Hash << 3);
        Hash ^= (Hash >> 17);
        Hash += (Hash << 5);
        return Hash;
    }

    /**
     * The first call, which takes permissionCount to 1, asks for RECORD_AUDIO through
     * SDKPermissionTools. The grant and deny callbacks only log, so the action that triggered the
     * request is not retried and the game must call it again. From the second call on, a dialog is
     * shown instead. Every caller shown runs this on the UI thread because it may show UI.
     */
    public void GetPermission() {
        permissionCount = permissionCount + 1;
        if (permissionCount < 2) {
            String[] strings = {Manifest.permission.RECORD_AUDIO};
            Logs.d(TAG, "开始申请权限 mActivity :" + LTBaseDataCollector.getInstance().getmActivity());
            SDKPermissionTools.getInstance().LTBaseSDKCheckPermissions(LTBaseDataCollector.getInstance().getmActivity(), strings, new SDKPermissionTools.IPermissionsResult() {
                @Override
                public void passPermissions() {
                    Logs.d(TAG, "已获取权限");
                }

                @Override
                public void forbitPermissions() {
                    Logs.d(TAG, "未获取权限");
                }
            });
        } else {
            // Captured as a final local so the confirm listener can build the package URI when it
            // is clicked.
            final String mPackName = LTBaseDataCollector.getInstance().getmActivity().getPackageName();
            mLTMultiTip = new LTTip(LTBaseDataCollector.getInstance().getmActivity(), false, LTRhelperUtil.getString(LTBaseDataCollector.getInstance().getmActivity(), "ltbase_multimedia_setup"), LTRhelperUtil.getString(LTBaseDataCollector.getInstance().getmActivity(), "ltbase_multimedia_cancel"), LTRhelperUtil.getString(LTBaseDataCollector.getInstance().getmActivity(), "ltbase_multimedia_permission_msg"), new LTTip.OnTipClickListener() {
                @Override
                public void onClickConfirm() {
                    // A package: URI with ACTION_APPLICATION_DETAILS_SETTINGS opens this app's
                    // system details page, where the microphone permission can be switched on;
                    // cancel simply closes the prompt.
                    Uri packageURI = Uri.parse("package:" + mPackName);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    LTBaseDataCollector.getInstance().getmActivity().startActivity(intent);
                }

                @Override
                public void onClickCancel() {
                }
            });
            mLTMultiTip.show();
        }
    }


    /**
     * 开始录制
     */
    @Override
    public void StartRecording() {
        // On API levels below 23 there are no runtime permissions, so recording starts at once.
        // Otherwise the method branches on CheckPermission: 2 requests the permission or prompts,
        // 0 records and 1 shows a toast. CheckPermission is queried again for each comparison, so
        // a state change between checks or a value outside 0..2 means nothing happens.
        Logs.d(TAG, "StartRecording......CheckPermission=" + CheckPermission());
        if (isGameThread) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                PttMultiMedia.getInstance().StartRecording(LTBaseDataCollector.getInstance().getmActivity());
            } else {
                //开启 0  禁用 1  未询问 2
                if (CheckPermission() == 2) {
                    // The game thread has no looper: the request and the tip dialog are made on the UI thread.
                    LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GetPermission();
                        }
                    });
                } else if (CheckPermission() == 0) {
                    // In this branch recording starts on the game thread itself; only the
                    // permission request and the toast move to the UI thread.
                    PttMultiMedia.getInstance().StartRecording(LTBaseDataCollector.getInstance().getmActivity());
                } else if (CheckPermission() == 1) {
                    // The toast is posted to the UI thread for the same reason as the permission
                    // request.
                    LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(LTBaseDataCollector.getInstance().getmActivity(), "请打开麦克风权限", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        } else {
            // The whole decision, permission checks included, runs inside the posted runnable. The
            // state used is therefore the one current when the runnable runs, not when
            // StartRecording was called.
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        PttMultiMedia.getInstance().StartRecording(LTBaseDataCollector.getInstance().getmActivity());
                    } else {
                        //开启 0  禁用 1  未询问 2
                        if (CheckPermission() == 2) {
                            GetPermission();
                        } else if (CheckPermission() == 0) {
                            PttMultiMedia.getInstance().StartRecording(LTBaseDataCollector.getInstance().getmActivity());
                        } else if (CheckPermission() == 1) {
                            Toast.makeText(LTBaseDataCollector.getInstance().getmActivity(), "请打开麦克风权限", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Follows the same permission flow as StartRecording, but the granted path calls
     * PttMultiMedia's streaming-recognition start.
     */
    @Override
    public void StartRecordingWithStreamingRecognition() {
        Logs.d(TAG, "StartRecordingWithStreamingRecognition......CheckPermission=" + CheckPermission());
        if (isGameThread) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                PttMultiMedia.getInstance().StartRecordingWithStreamingRecognition(LTBaseDataCollector.getInstance().getmActivity());
            } else {
                //开启 0  禁用 1  未询问 2
                if (CheckPermission() == 2) {
                    // The game thread has no looper: the request and the tip dialog are made on the UI thread.
                    LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GetPermission();
                        }
                    });
                } else if (CheckPermission() == 0) {
                    PttMultiMedia.getInstance().StartRecordingWithStreamingRecognition(LTBaseDataCollector.getInstance().getmActivity());
                } else if (CheckPermission() == 1) {
                    LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(LTBaseDataCollector.getInstance().getmActivity(), "请打开麦克风权限", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        PttMultiMedia.getInstance().StartRecordingWithStreamingRecognition(LTBaseDataCollector.getInstance().getmActivity());
                    } else {
                        //开启 0  禁用 1  未询问 2
                        if (CheckPermission() == 2) {
                            GetPermission();
                        } else if (CheckPermission() == 0) {
                            PttMultiMedia.getInstance().StartRecordingWithStreamingRecognition(LTBaseDataCollector.getInstance().getmActivity());
                        } else if (CheckPermission() == 1) {
                            Toast.makeText(LTBaseDataCollector.getInstance().getmActivity(), "请打开麦克风权限", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * 结束录制
     */
    @Override
    public void StopRecording() {
        // Stop, pause, resume and cancel do no permission check; they forward to PttMultiMedia on
        // whichever thread isGameThread selects.
        Logs.d(TAG, "StopRecording......");
        if (isGameThread) {
            PttMultiMedia.getInstance().StopRecording(LTBaseDataCollector.getInstance().getmActivity());
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PttMultiMedia.getInstance().StopRecording(LTBaseDataCollector.getInstance().getmActivity());
                }
            });
        }
    }

    /**
     * 结束播放
     */
    @Override
    public void StopPlayFile() {
        Logs.d(TAG, "StopPlayFile......");
        if (isGameThread) {
            PttMultiMedia.getInstance().StopPlayFile(LTBaseDataCollector.getInstance().getmActivity());
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PttMultiMedia.getInstance().StopPlayFile(LTBaseDataCollector.getInstance().getmActivity());
                }
            });
        }
    }

    /**
     * 暂停录制
     */
    @Override
    public void PauseRecording() {
        Logs.d(TAG, "PauseRecording......");
        if (isGameThread) {
            PttMultiMedia.getInstance().PauseRecording(LTBaseDataCollector.getInstance().getmActivity());
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PttMultiMedia.getInstance().PauseRecording(LTBaseDataCollector.getInstance().getmActivity());
                }
            });
        }
    }

    /**
     * 恢复录制
     */
    @Override
    public void ResumeRecording() {
        Logs.d(TAG, "ResumeRecording......");
        if (isGameThread) {
            PttMultiMedia.getInstance().ResumeRecording(LTBaseDataCollector.getInstance().getmActivity());
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PttMultiMedia.getInstance().ResumeRecording(LTBaseDataCollector.getInstance().getmActivity());
                }
            });
        }
    }

    /**
     * 取消录制
     */
    @Override
    public void CancelRecording() {
        Logs.d(TAG, "CancelRecording......");
        if (isGameThread) {
            PttMultiMedia.getInstance().CancelRecording(LTBaseDataCollector.getInstance().getmActivity());
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PttMultiMedia.getInstance().CancelRecording(LTBaseDataCollector.getInstance().getmActivity());
                }
            });
        }
    }

    /**
     * 获取麦克风Level
     */
    @Override
    public int PttGetMicLevel() {
        // Getters always call straight through on the caller's thread whatever isGameThread says,
        // because a posted runnable could not hand a value back to the caller.
        Logs.d(TAG, "PttGetMicLevel......");
        return PttMultiMedia.getInstance().GetMicLevel(LTBaseDataCollector.getInstance().getmActivity());
    }

    /**
     * 设置麦克风音量
     */
    @Override
    public void PttSetMicVolume(final int volume) {
        // volume is final so the posted runnable can capture it; the same pattern holds for the
        // other setters taking arguments.
        Logs.d(TAG, "PttSetMicVolume......volume=" + volume);
        if (isGameThread) {
            PttMultiMedia.getInstance().SetMicVolume(LTBaseDataCollector.getInstance().getmActivity(), volume);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PttMultiMedia.getInstance().SetMicVolume(LTBaseDataCollector.getInstance().getmActivity(), volume);
                }
            });
        }
    }

    /**
     * 获取麦克风音量
     */
    @Override
    public int PttGetMicVolume() {
        Logs.d(TAG, "PttGetMicVolume......");
        return PttMultiMedia.getInstance().GetMicVolume(LTBaseDataCollector.getInstance().getmActivity());
    }

    /**
     * 获取扬声器Level
     */
    @Override
    public int PttGetSpeakerLevel() {
        Logs.d(TAG, "PttGetSpeakerLevel......");
        return PttMultiMedia.getInstance().GetSpeakerLevel(LTBaseDataCollector.getInstance().getmActivity());
    }

    /**
     * 设置扬声器音量
     */
    @Override
    public void PttSetSpeakerVolume(final int volume) {
        Logs.d(TAG, "PttSetSpeakerVolume......volume=" + volume);
        if (isGameThread) {
            PttMultiMedia.getInstance().SetSpeakerVolume(LTBaseDataCollector.getInstance().getmActivity(), volume);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PttMultiMedia.getInstance().SetSpeakerVolume(LTBaseDataCollector.getInstance().getmActivity(), volume);
                }
            });
        }
    }

    /**
     * 获取扬声器音量
     */
    @Override
    public int PttGetSpeakerVolume() {
        Logs.d(TAG, "PttGetSpeakerVolume......");
        return PttMultiMedia.getInstance().GetSpeakerVolume(LTBaseDataCollector.getInstance().getmActivity());
    }

    /**
     * 播放录制文件
     */
    @Override
    public void PlayRecordedFile(final String fileId) {
        // fileId goes to PttMultiMedia unchanged; in UI-thread mode playback starts only once the
        // posted runnable runs.
        if (isGameThread) {
            PttMultiMedia.getInstance().PlayRecordedFile(LTBaseDataCollector.getInstance().getmActivity(), fileId);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PttMultiMedia.getInstance().PlayRecordedFile(LTBaseDataCollector.getInstance().getmActivity(), fileId);
                }
            });
        }
    }

    /**
     * 播放录制，变音声音
     */
    @Override
    public void PlayRecordedFileVoice(final String fileId, final int voiceType) {
        // The file id and voiceType are both forwarded unchanged to PttMultiMedia.
        if (isGameThread) {
            PttMultiMedia.getInstance().PlayRecordedFileVoice(LTBaseDataCollector.getInstance().getmActivity(), fileId, voiceType);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PttMultiMedia.getInstance().PlayRecordedFileVoice(LTBaseDataCollector.getInstance().getmActivity(), fileId, voiceType);
                }
            });
        }
    }

    /**
     * 设置最大长度
     */
    @Override
    public void SetMaxMessageLength(final int length) {
        // Unlike the other push-to-talk commands, this goes straight to the engine's PTT object
        // and bypasses PttMultiMedia.
        Logs.d(TAG, "SetMaxMessageLength+++++" + length);
        if (isGameThread) {
            ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetPTT().SetMaxMessageLength(length);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetPTT().SetMaxMessageLength(length);
                }
            });
        }
    }

    /**
     * 销毁插件
     */
    @Override
    public void UnInit() {
        // isInit is checked on the thread that makes the engine call. In UI-thread mode it is read
        // when the runnable executes, after any runnables posted earlier such as a pending Init. A
        // second UnInit only logs, since isInit is already false.
        Logs.d(TAG, "UnInit+++++");
        if (isGameThread) {
            if (isInit) {
                ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).Uninit();
                isInit = false;
            } else
                Logs.d(TAG, "MultiMedia not init...");
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isInit) {
                        ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).Uninit();
                        isInit=false;
                    } else
                        Logs.d(TAG, "MultiMedia not init...");
                }
            });
        }
    }

    /**
     * 获取录制文件的时长
     */
    @Override
    public int LTVoiceGetVoiceFileDuration(String fileId) {
        // Runs directly on the caller's thread so that the duration can be returned.
        Logs.d(TAG, "LTVoiceGetVoiceFileDuration+++++");
        return PttMultiMedia.getInstance().GetVoiceFileDuration(LTBaseDataCollector.getInstance().getmActivity(), fileId);
    }

    /**
     * 转文字
     */
    @Override
    public void LTVoiceSpeechToText(final String fileID) {
        // Returns nothing, so the caller cannot read the recognition outcome from this method
        // itself.
        Logs.d(TAG, "LTVoiceSpeechToText+++++");
        if (isGameThread) {
            PttMultiMedia.getInstance().SpeechToText(LTBaseDataCollector.getInstance().getmActivity(), fileID);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PttMultiMedia.getInstance().SpeechToText(LTBaseDataCollector.getInstance().getmActivity(), fileID);
                }
            });
        }
    }

    /**
     * Overload that also forwards a speech language and a translation language to PttMultiMedia.
     */
    @Override
    public void LTVoiceSpeechToText(final String fileID, final String speechLanguage, final String translationLanguage) {
        Logs.d(TAG, "LTVoiceSpeechToText  翻译功能 +++++");
        if (isGameThread) {
            PttMultiMedia.getInstance().SpeechToText(LTBaseDataCollector.getInstance().getmActivity(), fileID, speechLanguage, translationLanguage);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PttMultiMedia.getInstance().SpeechToText(LTBaseDataCollector.getInstance().getmActivity(), fileID, speechLanguage, translationLanguage);
                }
            });
        }
    }

    /**
     * 进入房间
     */
    @Override
    public void LTBaseMultiMediaEnterRoom(final String roomID, final int eRoomType) {
        // roomID and eRoomType go to RoomMultiMedia unchanged; the local openid was already fixed
        // in the engine at Init.
        Logs.d(TAG, "LTBaseMultiMediaEnterRoom 进入房间 +++++");
        if (isGameThread) {
            RoomMultiMedia.getInstance().EnterRoom(roomID, eRoomType);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().EnterRoom(roomID, eRoomType);
                }
            });
        }
    }


    /**
     * Same as the two-argument form with a caller-supplied auth buffer. The array is captured by
     * reference, so writes to it before the posted runnable runs are seen by EnterRoom.
     */
    @Override
    public void LTBaseMultiMediaEnterRoom(final String roomID, final int eRoomType, final byte[] authBuffer) {
        Logs.d(TAG, "LTBaseMultiMediaEnterRoom 进入房间 +++++");
        if (isGameThread) {
            RoomMultiMedia.getInstance().EnterRoom(roomID, eRoomType, authBuffer);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().EnterRoom(roomID, eRoomType, authBuffer);
                }
            });
        }
    }

    /**
     * 切换房间
     */
    @Override
    public void LTBaseMultiMediaSwitchRoom(final String roomID) {
        // Switches to another room by id on the thread isGameThread selects.
        Logs.d(TAG, "LTBaseMultiMediaSwitchRoom 切换房间 +++++");
        if (isGameThread) {
            RoomMultiMedia.getInstance().SwitchRoom(roomID);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().SwitchRoom(roomID);
                }
            });
        }
    }


    @Override
    public void LTBaseMultiMediaSwitchRoom(final String roomID, final byte[] authBuffer) {
        Logs.d(TAG, "LTBaseMultiMediaSwitchRoom 切换房间 +++++authBuffer");
        if (isGameThread) {
            RoomMultiMedia.getInstance().SwitchRoom(roomID, authBuffer);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().SwitchRoom(roomID, authBuffer);
                }
            });
        }
    }

    /**
     * 跨房连麦
     */
    @Override
    public int LTBaseMultiMediaStartRoomSharing(String roomID, String openID, byte[] authBuffer) {
        // The peer openid is shifted by the same rule as the local one: with openIdIsNumber true,
        // "456" is sent as "10456". In that mode a non-numeric peer id fails to parse and becomes
        // "". Runs synchronously and returns RoomMultiMedia's result.
        Logs.d(TAG, "LTBaseMultiMediaStartRoomSharing 跨房连麦 +++++authBuffer");
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().StartRoomSharing(roomID, OpenIdUnifiedProcessing(0, openID), authBuffer);
        } else {
            return RoomMultiMedia.getInstance().StartRoomSharing(roomID, openID, authBuffer);
        }
    }

    /**
     * Overload without an auth buffer, applying the same openid shift.
     */
    @Override
    public int LTBaseMultiMediaStartRoomSharing(String roomID, String openID) {
        Logs.d(TAG, "LTBaseMultiMediaStartRoomSharing 跨房连麦 +++++");
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().StartRoomSharing(roomID, OpenIdUnifiedProcessing(0, openID));
        } else {
            return RoomMultiMedia.getInstance().StartRoomSharing(roomID, openID);
        }
    }

    /**
     * 结束跨房连麦
     */
    @Override
    public int LTBaseMultiMediaStopRoomSharing() {
        // Runs synchronously and returns RoomMultiMedia's result code.
        Logs.d(TAG, "LTBaseMultiMediaStopRoomSharing 结束跨房连麦 +++++");
        return RoomMultiMedia.getInstance().StopRoomSharing();
    }

    /**
     * 房间中禁言
     */
    @Override
    public int LTBaseMultiMediaAddAudioBlackList(String openID) {
        // Mutes a peer by openid, shifting it to the engine form first when the local id was
        // numeric.
        Logs.d(TAG, "LTBaseMultiMediaAddAudioBlackList 房间中禁言 +++++");
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().AddAudioBlackList(OpenIdUnifiedProcessing(0, openID));
        } else {
            return RoomMultiMedia.getInstance().AddAudioBlackList(openID);
        }
    }


    /**
     * 解除房间中禁言
     */
    @Override
    public int LTBaseMultiMediaRemoveAudioBlackList(String openID) {
        // Reverses the blacklist entry, using the same openid shift as the add call so that both
        // name the same engine id.
        Logs.d(TAG, "LTBaseMultiMediaRemoveAudioBlackList 解除房间中禁言 +++++");
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RemoveAudioBlackList(OpenIdUnifiedProcessing(0, openID));
        } else {
            return RoomMultiMedia.getInstance().RemoveAudioBlackList(openID);
        }
    }

    /**
     * 退出房间
     */
    @Override
    public void LTBaseMultiMediaExitRoom() {
        // Leaves the current room on the thread isGameThread selects.
        Logs.d(TAG, "LTBaseMultiMediaExitRoom 退出房间 +++++");
        if (isGameThread) {
            RoomMultiMedia.getInstance().ExitRoom();
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().ExitRoom();
                }
            });
        }
    }

    /**
     * 判断是否进入房间
     */
    @Override
    public boolean LTBaseMultiMediaIsRoomEntered() {
        Logs.d(TAG, "LTBaseMultiMediaIsRoomEntered 判断是否进入房间 +++++");
        return RoomMultiMedia.getInstance().IsRoomEntered();
    }

    /**
     * 获取房间号
     */
    @Override
    public String LTBaseMultiMediaGetRoomID() {
        Logs.d(TAG, "LTBaseMultiMediaGetRoomID 获取房间号 +++++");
        return RoomMultiMedia.getInstance().GetRoomID();
    }

    /**
     * 获取麦克风权限
     */
    @Override
    public int LTBaseMultiMediaCheckMicPermission() {
        // The value comes from RoomMultiMedia, not from CheckPermission's enum ordinal used by the
        // recording and EnableMic paths.
        Logs.d(TAG, "LTBaseMultiMediaMicPermission 获取麦克风权限状态 +++++");
        return RoomMultiMedia.getInstance().CheckMicPermission();
    }

    /**
     * 检查麦克风
     */
    @Override
    public int LTBaseMultiMediaCheckMic() {
        Logs.d(TAG, "LTBaseMultiMediaCheckMic 检查麦克风设备状态 +++++");
        return RoomMultiMedia.getInstance().CheckMic();
    }

    /**
     * 获取openId
     */
    @Override
    public String LTBaseMultiMediaGetOpenId() {
        // Returns the id in the game's form; with a numeric local id the shift is undone, so
        // mediaOpenid "10123" gives "123". Leading zeros do not survive the round trip: "007"
        // became "10007" and comes back as "7". An empty or null mediaOpenid, as before any Init,
        // yields the literal text "openId is null".
        Logs.d(TAG, "LTBaseMultiMediaGetOpenId 获取openid +++++");
        if (openIdIsNumber) {
            return TextUtils.isEmpty(mediaOpenid) ? "openId is null" : OpenIdUnifiedProcessing(1, mediaOpenid);
        } else {
            return TextUtils.isEmpty(mediaOpenid) ? "openId is null" : mediaOpenid;
        }
    }

    /**
     * 获取GME openId
     */
    @Override
    public String LTBaseMultiMediaGetGMEOpenId() {
        // Returns mediaOpenid exactly as the engine got it, for example "10123" for player id
        // "123", with the same "openId is null" text when empty.
        Logs.d(TAG, "LTBaseMultiMediaGetOpenId 获取openid +++++");
        return TextUtils.isEmpty(mediaOpenid) ? "openId is null" : mediaOpenid;
    }

    /**
     * 获取房间语音模式
     */
    @Override
    public int LTBaseMultiMediaGetRoomType() {
        Logs.d(TAG, "LTBaseMultiMediaGetRoomType 房间音频类型 +++++");
        return RoomMultiMedia.getInstance().GetRoomType();
    }

    /**
     * 修改房间类型
     */
    @Override
    public void LTBaseMultiMediaChangeRoomType(final int roomType) {
        // The new room type is forwarded on the thread isGameThread selects.
        Logs.d(TAG, "LTBaseMultiMediaChangeRoomType 修改用户房间音频类型 +++++");
        if (isGameThread) {
            RoomMultiMedia.getInstance().ChangeRoomType(roomType);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().ChangeRoomType(roomType);
                }
            });
        }
    }

    /**
     * 获取状态
     */
    @Override
    public int LTBaseMultiMediaGetMicState() {
        Logs.d(TAG, "LTBaseMultiMediaGetMicState 获取麦克风状态 +++++");
        return RoomMultiMedia.getInstance().GetMicState();
    }

    /**
     * 开启关闭麦克风
     */
    @Override
    public void LTBaseMultiMediaEnableMic(final boolean Enable) {
        // Enabling and disabling both pass through the permission check. On API 23+ with the
        // permission denied, even EnableMic(false) shows the toast and never reaches
        // RoomMultiMedia.
        Logs.d(TAG, "LTBaseMultiMediaEnableMic 开启关闭麦克风 +++++");
        if (isGameThread) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                RoomMultiMedia.getInstance().EnableMic(Enable);
            } else {
                if (CheckPermission() == 2) {
                    // The game thread has no looper: the request and the tip dialog are made on the UI thread.
                    LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GetPermission();
                        }
                    });
                } else if (CheckPermission() == 0) {
                    RoomMultiMedia.getInstance().EnableMic(Enable);
                } else if (CheckPermission() == 1) {
                    LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(LTBaseDataCollector.getInstance().getmActivity(), "请打开麦克风权限", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        RoomMultiMedia.getInstance().EnableMic(Enable);
                    } else {
                        if (CheckPermission() == 2) {
                            GetPermission();
                        } else if (CheckPermission() == 0) {
                            RoomMultiMedia.getInstance().EnableMic(Enable);
                        } else if (CheckPermission() == 1) {
                            Toast.makeText(LTBaseDataCollector.getInstance().getmActivity(), "请打开麦克风权限", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * 采集设备
     */
    @Override
    public boolean LTBaseMultiMediaGetAudioCaptureDeviceState() {
        Logs.d(TAG, "LTBaseMultiMediaGetAudioCaptureDeviceState 采集设备状态获取 +++++");
        return RoomMultiMedia.getInstance().GetAudioCaptureDeviceState();
    }

    /**
     * Unlike EnableMic, switching the capture device does no microphone-permission check.
     */
    @Override
    public void LTBaseMultiMediaEnableAudioCaptureDevice(final boolean Enable) {
        Logs.d(TAG, "LTBaseMultiMediaEnableAudioCaptureDevice 开启关闭采集设备 +++++");
        if (isGameThread) {
            RoomMultiMedia.getInstance().EnableAudioCaptureDevice(Enable);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().EnableAudioCaptureDevice(Enable);
                }
            });
        }
    }

    /**
     * 音频上行
     */
    @Override
    public boolean LTBaseMultiMediaGetAudioSendEnabledState() {
        Logs.d(TAG, "LTBaseMultiMediaGetAudioSendEnabledState 音频上行状态获取 +++++");
        return RoomMultiMedia.getInstance().GetAudioSendEnabledState();
    }

    /**
     * Turning audio upload on or off also skips the permission check and only picks the thread.
     */
    @Override
    public void LTBaseMultiMediaEnableAudioSend(final boolean Enable) {
        Logs.d(TAG, "LTBaseMultiMediaEnableAudioSend 打开关闭音频上行 +++++");
        if (isGameThread) {
            RoomMultiMedia.getInstance().EnableAudioSend(Enable);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().EnableAudioSend(Enable);
                }
            });
        }
    }

    @Override
    public int LTBaseMultiMediaGetMicLevel() {
        Logs.d(TAG, "LTBaseMultiMediaGetMicLevel 获取麦克风实时音量 +++++");
        return RoomMultiMedia.getInstance().GetMicLevel();
    }

    @Override
    public int LTBaseMultiMediaGetSendStreamLevel() {
        Logs.d(TAG, "LTBaseMultiMediaGetSendStreamLevel 获取音频上行实时音量 +++++");
        return RoomMultiMedia.getInstance().GetSendStreamLevel();
    }

    @Override
    public void LTBaseMultiMediaSetMicVolume(final int volume) {
        Logs.d(TAG, "LTBaseMultiMediaSetMicVolume 设置麦克风的音量 +++++");
        if (isGameThread) {
            RoomMultiMedia.getInstance().SetMicVolume(volume);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().SetMicVolume(volume);
                }
            });
        }
    }

    @Override
    public int LTBaseMultiMediaGetMicVolume() {
        Logs.d(TAG, "LTBaseMultiMediaGetMicVolume 获取麦克风的音量 +++++");
        return RoomMultiMedia.getInstance().GetMicVolume();
    }

    @Override
    public void LTBaseMultiMediaEnableSpeaker(final boolean Enable) {
        Logs.d(TAG, "LTBaseMultiMediaEnableSpeaker 开启关闭扬声器 +++++");
        if (isGameThread) {
            RoomMultiMedia.getInstance().EnableSpeaker(Enable);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().EnableSpeaker(Enable);
                }
            });
        }
    }

    @Override
    public int LTBaseMultiMediaGetSpeakerState() {
        Logs.d(TAG, "LTBaseMultiMediaGetSpeakerState 扬声器状态获取 +++++");
        return RoomMultiMedia.getInstance().GetSpeakerState();
    }

    @Override
    public void LTBaseMultiMediaEnableAudioPlayDevice(final boolean Enable) {
        Logs.d(TAG, "LTBaseMultiMediaEnableAudioPlayDevice 开启关闭播放设备 +++++");
        if (isGameThread) {
            RoomMultiMedia.getInstance().EnableAudioPlayDevice(Enable);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().EnableAudioPlayDevice(Enable);
                }
            });
        }
    }

    @Override
    public boolean LTBaseMultiMediaGetAudioPlayDeviceState() {
        Logs.d(TAG, "LTBaseMultiMediaGetAudioPlayDeviceState 播放设备状态获取 +++++");
        return RoomMultiMedia.getInstance().GetAudioPlayDeviceState();
    }

    @Override
    public void LTBaseMultiMediaEnableAudioRecv(final boolean Enable) {
        Logs.d(TAG, "LTBaseMultiMediaEnableAudioRecv 打开关闭音频下行 +++++");
        if (isGameThread) {
            RoomMultiMedia.getInstance().EnableAudioRecv(Enable);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().EnableAudioRecv(Enable);
                }
            });
        }
    }

    @Override
    public boolean LTBaseMultiMediaGetAudioRecvState() {
        Logs.d(TAG, "LTBaseMultiMediaGetAudioRecvState 音频下行状态获取 +++++");
        return RoomMultiMedia.getInstance().GetAudioRecvState();
    }

    @Override
    public int LTBaseMultiMediaGetSpeakerLevel() {
        Logs.d(TAG, "LTBaseMultiMediaGetSpeakerLevel 获取扬声器实时音量 +++++");
        return RoomMultiMedia.getInstance().GetSpeakerLevel();
    }

    /**
     * The peer openid gets the +10000 shift when the local id was numeric, so the level is looked
     * up under the engine's form of that id.
     */
    @Override
    public int LTBaseMultiMediaGetRecvStreamLevel(String openId) {
        Logs.d(TAG, "LTBaseMultiMediaGetRecvStreamLevel 获取房间内其他成员下行实时音量 +++++ openId=" + openId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().GetRecvStreamLevel(OpenIdUnifiedProcessing(0, openId));
        } else {
            return RoomMultiMedia.getInstance().GetRecvStreamLevel(openId);
        }
    }

    @Override
    public void LTBaseMultiMediaSetSpeakerVolume(final int volume) {
        Logs.d(TAG, "LTBaseMultiMediaSetSpeakerVolume 设置扬声器的音量 +++++");
        if (isGameThread) {
            RoomMultiMedia.getInstance().SetSpeakerVolume(volume);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().SetSpeakerVolume(volume);
                }
            });
        }
    }

    @Override
    public int LTBaseMultiMediaGetSpeakerVolume() {
        Logs.d(TAG, "LTBaseMultiMediaGetSpeakerVolume 获取扬声器的音量 +++++");
        return RoomMultiMedia.getInstance().GetSpeakerVolume();
    }

    @Override
    public void LTBaseMultiMediaEnableLoopBack(final boolean Enable) {
        Logs.d(TAG, "LTBaseMultiMediaEnableLoopBack 启动耳返 +++++");
        if (isGameThread) {
            RoomMultiMedia.getInstance().EnableLoopBack(Enable);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().EnableLoopBack(Enable);
                }
            });
        }
    }


    @Override
    public void LTBaseMultiMediaSetRangeAudioTeamID(final int itemId) {
        Logs.d(TAG, "LTBaseMultiMediaSetRangeAudioTeamID itemId=" + itemId);
        if (isGameThread) {
            RoomMultiMedia.getInstance().SetRangeAudioTeamID(itemId);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().SetRangeAudioTeamID(itemId);
                }
            });
        }
    }

    @Override
    public void LTBaseMultiMediaSetRangeAudioMode(final int rangeAudioMode) {
        Logs.d(TAG, "LTBaseMultiMediaSetRangeAudioMode rangeAudioMode=" + rangeAudioMode);
        if (isGameThread) {
            RoomMultiMedia.getInstance().SetRangeAudioMode(rangeAudioMode);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().SetRangeAudioMode(rangeAudioMode);
                }
            });
        }
    }

    @Override
    public void LTBaseMultiMediaUpdateAudioRecvRange(final int range) {
        Logs.d(TAG, "LTBaseMultiMediaUpdateAudioRecvRange range=" + range);
        if (isGameThread) {
            RoomMultiMedia.getInstance().UpdateAudioRecvRange(range);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().UpdateAudioRecvRange(range);
                }
            });
        }

    }

    /**
     * The four arrays are captured by reference in the posted runnable. If the caller reuses them
     * and writes new values before the UI thread runs it, RoomMultiMedia receives the newer
     * values.
     */
    @Override
    public void LTBaseMultiMediaUpdateSelfPosition(final int[] position, final float[] axisForward, final float[] axisRight, final float[] axisUp) {
        Logs.d(TAG, "LTBaseMultiMediaUpdateSelfPosition...");
        if (isGameThread) {
            RoomMultiMedia.getInstance().UpdateSelfPosition(position, axisForward, axisRight, axisUp);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().UpdateSelfPosition(position, axisForward, axisRight, axisUp);
                }
            });
        }
    }

    /**
     * Copies the model file out of assets if needed, then passes its path to RoomMultiMedia. The
     * copy does file I/O on whichever thread runs it, which is the UI thread in posted mode.
     */
    @Override
    public void LTBaseMultiMediaInitSpatializer() {
        Logs.d(TAG, "LTBaseMultiMediaInitSpatializer...");
        if (isGameThread) {
            String modelPath = getModelFilePath(LTBaseDataCollector.getInstance().getmActivity(), resource_fileName);
            RoomMultiMedia.getInstance().InitSpatializer(modelPath);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String modelPath = getModelFilePath(LTBaseDataCollector.getInstance().getmActivity(), resource_fileName);
                    RoomMultiMedia.getInstance().InitSpatializer(modelPath);
                }
            });
        }
    }

    //resource_fileName 文件在项目 main/assets 下
    private static final String resource_fileName = "GME_2.8_3d_model.dat";

    /**
     * Returns the cache path even when copyFileIfNeed could not copy, because that method only
     * prints its errors.
     */
    public static String getModelFilePath(Context context, String modelName) {
        copyFileIfNeed(context, modelName);
        return context.getExternalCacheDir() + File.separator + modelName;
    }

    /**
     * Compares the cached file's length with available() on the opened asset and skips the copy
     * when they are equal. A missing file has length 0, so it is copied unless the asset reports 0
     * bytes.
     */
    private static void copyFileIfNeed(Context context, String modelName) {
        File file = new File(context.getExternalCacheDir(), modelName);
        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            myInput = context.getAssets().open(modelName);
            if (file.length() == myInput.available()) {
                return;
            }
            // Opening the FileOutputStream truncates any existing cached file before the new bytes
            // are written.
            myOutput = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at end of stream, or 0.
            int length = myInput.read(buffer);
            while (length > 0) {
                myOutput.write(buffer, 0, length);
                length = myInput.read(buffer);
            }
            myOutput.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally, so they are also released on the early return
            // above and after an IOException.
            if (myOutput != null)
                try {
                    myOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (myInput != null)
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Both flags are forwarded to RoomMultiMedia on the thread isGameThread selects.
     */
    @Override
    public void LTBaseMultiMediaEnableSpatializer(final boolean enabled, final boolean applyToTeam) {
        Logs.d(TAG, "LTBaseMultiMediaEnableSpatializer...");
        if (isGameThread) {
            RoomMultiMedia.getInstance().EnableSpatializer(enabled, applyToTeam);
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RoomMultiMedia.getInstance().EnableSpatializer(enabled, applyToTeam);
                }
            });
        }
    }

    @Override
    public boolean LTBaseMultiMediaIsEnableSpatializer() {
        Logs.d(TAG, "LTBaseMultiMediaIsEnableSpatializer...");
        return RoomMultiMedia.getInstance().IsEnableSpatializer();
    }

    /**
     * The openid lists are forwarded unchanged, without the numeric shift that the single-openid
     * calls apply.
     */
    @Override
    public int LTBaseMultiMediaSetServerAudioRoute(int sendRouteType, ArrayList<String> openIDforSend, int recvRouteType, ArrayList<String> openIDforRecv) {
        Logs.d(TAG, "LTBaseMultiMediaSetServerAudioRoute...");
        return RoomMultiMedia.getInstance().SetServerAudioRoute(sendRouteType, openIDforSend, recvRouteType, openIDforRecv);
    }

    /**
     * Forwards the route type and target list to RoomMultiMedia's GetSendAudioRoute and returns
     * its result.
     */
    @Override
    public int LTBaseMultiMediaGetServerAudioRoute(int routeType, ArrayList<String> targetList) {
        Logs.d(TAG, "LTBaseMultiMediaSetServerAudioRoute...");
        return RoomMultiMedia.getInstance().GetSendAudioRoute(routeType, targetList);
    }

    /**
     * The maximum count goes to RoomMultiMedia synchronously, and its result code is returned.
     */
    @Override
    public int LTBaseMultiMediaSetRecvMixStreamCount(int maxCount) {
        Logs.d(TAG, "LTBaseMultiMediaSetRecvMixStreamCount...");
        return RoomMultiMedia.getInstance().SetRecvMixStreamCount(maxCount);
    }

    /**
     * Room-manager calls act on another member named by openId. They run synchronously on the
     * caller's thread, apply the +10000 shift when the local id was numeric and return
     * RoomMultiMedia's int result.
     */
    @Override
    public int LTBaseMultiMediaRoomManagerEnableMic(boolean isEnabled, String openId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableMic...isEnabled=" + isEnabled + "#openId=" + openId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerEnableMic(isEnabled, OpenIdUnifiedProcessing(0, openId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerEnableMic(isEnabled, openId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerEnableAudioSend(boolean isEnabled, String openId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableAudioSend...isEnabled=" + isEnabled + "#openId=" + openId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioSend(isEnabled, OpenIdUnifiedProcessing(0, openId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioSend(isEnabled, openId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerEnableAudioCaptureDevice(boolean isEnabled, String openId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableAudioCaptureDevice...isEnabled=" + isEnabled + "#openId=" + openId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioCaptureDevice(isEnabled, OpenIdUnifiedProcessing(0, openId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioCaptureDevice(isEnabled, openId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerEnableSpeaker(boolean isEnabled, String openId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableSpeaker...isEnabled=" + isEnabled + "#openId=" + openId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerEnableSpeaker(isEnabled, OpenIdUnifiedProcessing(0, openId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerEnableSpeaker(isEnabled, openId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerEnableAudioRecv(boolean isEnabled, String openId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableAudioRecv...isEnabled=" + isEnabled + "#openId=" + openId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioRecv(isEnabled, OpenIdUnifiedProcessing(0, openId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioRecv(isEnabled, openId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerEnableAudioPlayDevice(boolean isEnabled, String openId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableAudioPlayDevice...isEnabled=" + isEnabled + "#openId=" + openId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioPlayDevice(isEnabled, OpenIdUnifiedProcessing(0, openId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerEnableAudioPlayDevice(isEnabled, openId);
        }
    }

    /**
     * Reads another member's microphone state, looking the member up under the shifted openid when
     * the local id was numeric.
     */
    @Override
    public int LTBaseMultiMediaRoomManagerGetMicState(String openId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerEnableAudioPlayDevice...openId=" + openId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerGetMicState(OpenIdUnifiedProcessing(0, openId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerGetMicState(openId);
        }
    }

    @Override
    public int LTBaseMultiMediaRoomManagerGetSpeakerState(String openId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerGetSpeakerState...openId=" + openId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerGetSpeakerState(OpenIdUnifiedProcessing(0, openId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerGetSpeakerState(openId);
        }
    }

    /**
     * shouldForbid and the possibly shifted openid go to RoomMultiMedia, whose result code is
     * returned.
     */
    @Override
    public int LTBaseMultiMediaRoomManagerForbidUserOperation(boolean shouldForbid, String openId) {
        Logs.d(TAG, "LTBaseMultiMediaRoomManagerForbidUserOperation...isEnabled=" + shouldForbid + "#openId=" + openId);
        if (openIdIsNumber) {
            return RoomMultiMedia.getInstance().RoomManagerForbidUserOperation(shouldForbid, OpenIdUnifiedProcessing(0, openId));
        } else {
            return RoomMultiMedia.getInstance().RoomManagerForbidUserOperation(shouldForbid, openId);
        }
    }

    //生命周期
    @Override
    public void onStart() {

    }

    /**
     * GetInstance(null) looks up the engine object without passing a context. Only when it is
     * non-null are the polling helper and then the engine resumed.
     */
    @Override
    public void onResume() {
        Logs.d(TAG, "LTBaseMultiMedia...onResume+++++");
        if (isGameThread) {
            if (null != ITMGContext.GetInstance(null)) {
                Logs.d(TAG, "LTBaseMultiMedia...onResume+++++ITMGContext.GetInstance(null) != null");
                EnginePollHelper.resumeEnginePollHelper();//使用引擎模式
                ITMGContext.GetInstance(null).Resume();
            }
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != ITMGContext.GetInstance(null)) {
                        Logs.d(TAG, "LTBaseMultiMedia...onResume+++++ITMGContext.GetInstance(null) != null");
                        EnginePollHelper.resumeEnginePollHelper();//使用引擎模式
                        ITMGContext.GetInstance(null).Resume();
                    }
                }
            });

        }
    }

    /**
     * Mirrors onResume: the polling helper is paused first, then the engine, and only when
     * GetInstance(null) is non-null.
     */
    @Override
    public void onPause() {
        Logs.d(TAG, "LTBaseMultiMedia...onPause+++++");
        if (isGameThread) {
            if (null != ITMGContext.GetInstance(null)) {
                Logs.d(TAG, "LTBaseMultiMedia...onPause+++++ITMGContext.GetInstance(null) != null");
                EnginePollHelper.pauseEnginePollHelper();//使用引擎模式
                ITMGContext.GetInstance(null).Pause();
            }
        } else {
            LTBaseDataCollector.getInstance().getmActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != ITMGContext.GetInstance(null)) {
                        Logs.d(TAG, "LTBaseMultiMedia...onPause+++++ITMGContext.GetInstance(null) != null");
                        EnginePollHelper.pauseEnginePollHelper();//使用引擎模式
                        ITMGContext.GetInstance(null).Pause();
                    }
                }
            });

        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void Destroyed() {
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onRestart() {

    }

    /**
     * Does nothing; engine setup goes through Init, and a game openid is supplied through
     * LTBaseMultiMediaSetOpenId.
     */
    @Override
    public void MultiMediaInit(Activity activity, String openID) {

    }

    /**
     * 6.0动态权限申请的回调处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logs.d(TAG, "语音SDK" + "onRequestPermissionsResult");
        // Only results for this request code are passed to SDKPermissionTools; other codes are
        // ignored here.
        if (requestCode == 31001) {
            Logs.d(TAG, "语音SDK申请权限");
            SDKPermissionTools.getInstance().onRequestPermissionsResult(LTBaseDataCollector.getInstance().getmActivity(), requestCode, permissions, grantResults);
        }
    }

    /**
     * Renames within the same directory. A file keeps the extension after the last dot in
     * filePath, so "/sdcard/rec/voice.amr" with "x" becomes "/sdcard/rec/x.amr". Returns null when
     * the source is missing or the trimmed name is empty.
     */
    public String changeFileName(String filePath, String newName) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        newName = newName.trim();
        if ("".equals(newName) || newName == null) {
            return null;
        }
        String newPath = null;
        // For a directory, the new name replaces the last path segment as given, with no extension
        // added.
        if (file.isDirectory()) {
            newPath = filePath.substring(0, filePath.lastIndexOf("/")) + "/" + newName;
        } else {
            newPath = filePath.substring(0, filePath.lastIndexOf("/")) + "/" + newName +
                    (filePath.lastIndexOf(".") < 0 ? "" : filePath.substring(filePath.lastIndexOf(".")));
        }
        File newFile = new File(newPath);
        try {
            // The boolean from renameTo is not checked, so newPath is returned whenever no
            // exception is thrown.
            file.renameTo(newFile);
            return newPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false for a missing path and also for any exception, for example a null strFile.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * openid统一处理
     *
     * @param mode   0  +10000    1 -10000
     */
    public static String OpenIdUnifiedProcessing(int mode, String openId) {
        // "123" becomes "10123" in mode 0 and returns to "123" in mode 1. Any parse failure
        // returns "", whether from non-digit text, null or digits beyond long range, and so does
        // any other mode. A value close to Long.MAX_VALUE wraps to a negative number when 10000 is
        // added, without an exception.
        Logs.d(TAG, "OpenIdUnifiedProcessing..openId=" + openId);
        if (mode == 0) {
            try {
                long targetOpenid = Long.parseLong(openId) + 10000;
                return String.valueOf(targetOpenid);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else if (mode == 1) {
            try {
                long targetOpenid = Long.parseLong(openId) - 10000;
                return String.valueOf(targetOpenid);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Accepts only strings made wholly of ASCII digits, at least one of them: "007" is true, while
     * "", "-5" and "12a" are false. A null openId throws inside matches; the exception is caught
     * and the result is false.
     */
    public static boolean OpenIdIsNumber(String openId) {
        Logs.d(TAG, "OpenIdIsNumber..openId=" + openId);
        boolean ret = false;
        try {
            ret = openId.matches("[0-9]+");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

}
