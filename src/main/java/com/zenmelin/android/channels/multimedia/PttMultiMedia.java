/*
 * Wraps the ITMGContext voice SDK's push-to-talk messaging and room events for the game layer,
 * turning each SDK event into an integer result code for one LTMultiMediaCallback listener.
 * Callers drive recording, upload, download, playback and speech-to-text through the SDK's PTT
 * object. The SDK answers through the delegate built by getITMGDelegate: voice-message results are
 * posted to the main looper before the listener runs, while room events reach it on the thread
 * that delivered them. A play request for a file that is not cached starts a download, and the
 * download-complete handler reads the shared playIndex and voiceType fields to resume playback.
 * When ZenmeLin_MultiMedia.openIdIsNumber is set, user ids in events are lowered by 10000, and
 * reductionUserList raises them again.
 */
package com.zenmelin.android.channels.multimedia;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.gme.TMG.ITMGContext;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaCallback;
import com.zenmelin.sdk.utils.Log.Logs;

import java.util.ArrayList;

/**
 * Holds the voice-message state shared by the delegate and the record and play calls: file paths,
 * playIndex, voiceType and flags.
 */
public class PttMultiMedia {
    /**
     * Shared instance returned by getInstance; every listener call inside the delegate is routed
     * through it.
     */
    private static PttMultiMedia instance;
    /**
     * Helper used for the cache-file existence check and for renaming a streamed recording.
     */
    private ZenmeLin_MultiMedia zenmeLin_multiMedia;
    /*本地文件路径*/
    String recordfilePath = null;
    /*文件在后台的url地址*/
    String downLoadUrlPath = null;
    /*文件下载在本地的地址*/
    String downLoadLocalPath = null;
    /**
     * PlayRecordedFile sets this to 1 and PlayRecordedFileVoice sets it to 2.
     */
    int playIndex = 1;
    /**
     * Voice effect type stored by PlayRecordedFileVoice, so that playback started after a download
     * finishes uses the same type.
     */
    int voiceType = 1;
    /**
     * Cleared when a play-complete event arrives, before the result is posted to the main thread.
     */
    boolean isPlaying = false;
    /**
     * Scratch array filled by changeUserList and reset to null once it has been stored in the
     * Intent, so it holds nothing between calls.
     */
    String[] newUserList;

    /**
     * Single receiver of every result code; setListener replaces it, and while it is null, codes
     * are only logged.
     */
    private LTMultiMediaCallback lTMultiMediaCallback;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PttMultiMedia getInstance(){
        if (instance == null){
            instance = new PttMultiMedia();
        }
        return instance;
    }

    /**
     * The constructor is public, so other instances can exist; the delegate still reports through
     * getInstance(), while its field writes land on the instance that built it.
     */
    public PttMultiMedia(){
        zenmeLin_multiMedia = new ZenmeLin_MultiMedia();
    }

    /**
     * Returns a new delegate on each call; the SDK calls OnEvent with an event type and an Intent
     * whose extras carry the result and the event data.
     */
    public ITMGContext.ITMGDelegate getITMGDelegate(){
        return new ITMGContext.ITMGDelegate(){
            @Override
            public void OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE nEventType, Intent data) {
                // A missing result extra reads as -2, which the voice-message cases below treat as
                // failure, since they accept only 0.
                int result = data.getIntExtra("result", -2);// 事件的结果信息
                /*因为传入的openid为数字，所以用此程序在SDK与游戏层之间转换处理*/
                Intent fData = data;
                // changeUserList edits this same Intent in place and returns it, so fData and data
                // name one object either way, and ids are rewritten before any case reads them.
                if (ZenmeLin_MultiMedia.openIdIsNumber && data.getStringArrayExtra("user_list") != null) {
                    fData = changeUserList(data);
                }
                // Final copies are needed because the Runnables posted below capture them and run
                // later on the main thread.
                final Intent tempData = fData;
                final int nErrCode = result;

                Logs.d(ZenmeLin_MultiMedia.TAG , "onEventType=====" + nEventType);
                // Each case maps one SDK event to result codes; event types not listed produce no
                // listener call but still reach super.OnEvent.
                switch (nEventType) {
                    case ITMG_MAIN_EVENT_TYPE_ENTER_ROOM: {//多人语音进入房间事件
                        // Room cases re-read result with -1 as the default, so an enter-room event
                        // with no result extra is reported as code 21.
                        int roomResult = data.getIntExtra("result", -1);// 事件的结果信息
                        String strMsg = data.getStringExtra("error_info");// 事件的错误描述（部分事件没有）
                        Logs.d(ZenmeLin_MultiMedia.TAG, "ITMG_MAIN_EVENT_TYPE_ENTER_ROOM...result=" + roomResult + "&strMsg=" + strMsg);
                        if (roomResult == 0) {
                            getInstance().MultiMediaCallBack(20, fData);
                        } else {
                            getInstance().MultiMediaCallBack(21, fData);
                        }
                    }
                    break;
                    case ITMG_MAIN_EVENT_TYPE_SWITCH_ROOM: {//多人语音切换房间事件
                        int roomResult = data.getIntExtra("result", -1);// 事件的结果信息
                        String strMsg = data.getStringExtra("error_info");// 事件的错误描述（部分事件没有）
                        Logs.d(ZenmeLin_MultiMedia.TAG, "ITMG_MAIN_EVENT_TYPE_SWITCH_ROOM...result=" + roomResult + "&strMsg=" + strMsg);
                        // Switch-room is reported as 34 whether or not the result is 0, so the
                        // listener must read result from the Intent to tell success from failure.
                        getInstance().MultiMediaCallBack(34, fData);
                    }
                    break;
                    case ITMG_MAIN_EVENT_TYPE_EXIT_ROOM: {//多人语音退出房间事件
                        int roomResult = data.getIntExtra("result", -1);// 事件的结果信息
                        Logs.d(ZenmeLin_MultiMedia.TAG, "ITMG_MAIN_EVENT_TYPE_EXIT_ROOM..." + roomResult);
                        // Exit-room is likewise always code 22, with the result left in the
                        // Intent.
                        getInstance().MultiMediaCallBack(22, fData);
                    }
                    break;
                    case ITMG_MAIN_EVNET_TYPE_PTT_UPLOAD_COMPLETE: {//语音文件上传完成回调
                        // The upload result is handled on the main thread: on success the file_id
                        // is kept in downLoadUrlPath and code 3 carries the Intent; on failure the
                        // field is cleared and code 4 carries null.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (nErrCode == 0) {
                                    downLoadUrlPath = tempData.getStringExtra("file_id");
                                    getInstance().MultiMediaCallBack(3, tempData);
                                } else {
                                    downLoadUrlPath = null;
                                    Logs.d(ZenmeLin_MultiMedia.TAG, String.format("上传文件失败，错误代码：%d", nErrCode));
                                    getInstance().MultiMediaCallBack(4, null);
                                }
                            }
                        });
                    }
                    break;
                    case ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE: {//多人语音修改房间类型
                        // Here result defaults to 0, and only sub_event_type picks the code: 1
                        // gives 23, 2 gives 24, 3 gives 25, 4 gives 26, and any other value sends
                        // nothing.
                        int roomResult = data.getIntExtra("result", 0);// 事件的结果信息
                        String strMsg = data.getStringExtra("error_info");// 事件的错误描述（部分事件没有）
                        int roomType = data.getIntExtra("new_room_type", 0);
                        int nSubEventType = data.getIntExtra("sub_event_type", 0);
                        Logs.d(ZenmeLin_MultiMedia.TAG, "ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE...nSubEventType=" + nSubEventType);

                        switch (nSubEventType) {
                            case 1: {
                                getInstance().MultiMediaCallBack(23, fData);
                            }
                            break;
                            case 2: {
                                getInstance().MultiMediaCallBack(24, fData);
                            }
                            break;
                            case 3: {
                                getInstance().MultiMediaCallBack(25, fData);
                            }
                            break;
                            case 4: {
                                getInstance().MultiMediaCallBack(26, fData);
                            }
                            break;
                        }
                    }
                    break;
                    case ITMG_MAIN_EVNET_TYPE_USER_UPDATE: {//多人语音用户信息更新
                        // event_id 1, 2, 5 and 6 map to codes 27, 28, 29 and 30; other ids, such
                        // as 3, are logged but not forwarded.
                        int nSubEvent = data.getIntExtra("event_id", 0);
                        String[] userList = data.getStringArrayExtra("user_list");
                        Logs.d(ZenmeLin_MultiMedia.TAG, "ITMG_MAIN_EVNET_TYPE_USER_UPDATE...nSubEvent=" + nSubEvent);
                        switch (nSubEvent) {
                            case 1: {
                                getInstance().MultiMediaCallBack(27, fData);
                            }
                            break;
                            case 2: {
                                getInstance().MultiMediaCallBack(28, fData);
                            }
                            break;
                            case 5: {
                                getInstance().MultiMediaCallBack(29, fData);
                            }
                            break;
                            case 6: {
                                getInstance().MultiMediaCallBack(30, fData);
                            }
                            break;
                        }
                    }
                    break;
                    case ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_QUALITY: {//房间质量变化回调
                        // Quality and disconnect events are forwarded as 31 and 32 with the Intent
                        // unchanged, apart from any user_list rewrite done above.
                        getInstance().MultiMediaCallBack(31, fData);
                    }
                    break;
                    case ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT: {//房间连接状态变化回调
                        getInstance().MultiMediaCallBack(32, fData);
                    }
                    break;
                    case ITMG_MAIN_EVNET_TYPE_ROOM_MANAGEMENT_OPERATOR: {//房间管理对象改变回调

                        Logs.d(ZenmeLin_MultiMedia.TAG, "ITMG_MAIN_EVNET_TYPE_ROOM_MANAGEMENT_OPERATOR");

                        Logs.d(ZenmeLin_MultiMedia.TAG, "ITMG_MAIN_EVNET_TYPE_ROOM_MANAGEMENT_OPERATOR...data=" + data.toString());

                        try {
                            // SenderID and ReceiverID are replaced by the
                            // OpenIdUnifiedProcessing(1, ...) results; if that throws, the trace
                            // is printed and code 33 is still sent with the extras left at that
                            // point, which may lack one or both ids.
                            if (ZenmeLin_MultiMedia.openIdIsNumber) {
                                String SenderID = data.getStringExtra("SenderID");
                                String ReceiverID = data.getStringExtra("ReceiverID");
                                /*先移除原Openid,把新的openid转换后传给游戏层*/
                                fData.removeExtra("SenderID");
                                fData.removeExtra("ReceiverID");
                                fData.putExtra("SenderID", ZenmeLin_MultiMedia.OpenIdUnifiedProcessing(1, SenderID));
                                fData.putExtra("ReceiverID", ZenmeLin_MultiMedia.OpenIdUnifiedProcessing(1, ReceiverID));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        getInstance().MultiMediaCallBack(33, fData);
                    }
                    break;
                    case ITMG_MAIN_EVNET_TYPE_PTT_RECORD_COMPLETE: {//录音完成回调

                        // bIsRecording is cleared at once on the calling thread, before the posted
                        // Runnable reports the outcome.
                        bIsRecording = false;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Logs.d(ZenmeLin_MultiMedia.TAG, String.format("ITMG_MAIN_EVNET_TYPE_PTT_RECORD_COMPLETE_  errorcode:%d", nErrCode));
                                if (nErrCode == 0) {
                                    // On success the SDK's file_path replaces the path chosen in
                                    // StartRecording and code 1 is sent; on failure the field is
                                    // set to null and code 2 carries no data.
                                    recordfilePath = tempData.getStringExtra("file_path");
                                    Logs.d(ZenmeLin_MultiMedia.TAG, "录音存放的本地地址=" + recordfilePath);
                                    getInstance().MultiMediaCallBack(1, tempData);
                                } else {
                                    recordfilePath = null;
                                    Logs.d(ZenmeLin_MultiMedia.TAG, String.format("录制文件失败，错误代码：%d", nErrCode));
                                    getInstance().MultiMediaCallBack(2, null);
                                }
                            }
                        });
                    }
                    break;
                    case ITMG_MAIN_EVNET_TYPE_PTT_STREAMINGRECOGNITION_COMPLETE: {//流式语音识别完成回调
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                //语音转文字回调事件
                                if (nErrCode == 0) {
                                    String text = tempData.getStringExtra("text");//语音识别出来的文字
                                    Logs.d(ZenmeLin_MultiMedia.TAG, "语音转文字识别的文本:" + text);
                                    // The local path and file_id from the event overwrite both
                                    // fields, replacing the path set by
                                    // StartRecordingWithStreamingRecognition.
                                    recordfilePath = tempData.getStringExtra("file_path");
                                    Logs.d(ZenmeLin_MultiMedia.TAG, "录音存放的本地地址:" + recordfilePath);
                                    downLoadUrlPath = tempData.getStringExtra("file_id");
                                    Logs.d(ZenmeLin_MultiMedia.TAG, "录音在后台的 url 地址:" + downLoadUrlPath);
                                    // Keeps the text after the last '/'; for example, file_id
                                    // 'a/b/xyz' gives 'xyz', and with no '/' lastIndexOf returns
                                    // -1, so index 0 keeps the whole id.
                                    String fileNameId = downLoadUrlPath.substring(downLoadUrlPath.lastIndexOf("/") + 1);
                                    // The recording is renamed to that id, and the Intent's
                                    // file_path is overwritten so the listener receives the
                                    // renamed path.
                                    String newFilePath = zenmeLin_multiMedia.changeFileName(recordfilePath, fileNameId);
                                    tempData.putExtra("file_path", newFilePath);
                                    Logs.d(ZenmeLin_MultiMedia.TAG, "修改后的录音地址=" + tempData.getStringExtra("file_path"));
                                    // Duration is read from the renamed file and added as
                                    // voice_duration before code 11 is sent; a failure sends code
                                    // 12 with null.
                                    int duration =
                                            getInstance().GetVoiceFileDuration(LTBaseDataCollector.getInstance().getmActivity(), newFilePath);
                                    tempData.putExtra("voice_duration", duration);
                                    Logs.d(ZenmeLin_MultiMedia.TAG, "录音时长=" + tempData.getExtras().getInt("voice_duration"));
                                    getInstance().MultiMediaCallBack(11, tempData);
                                } else {
                                    Logs.d(ZenmeLin_MultiMedia.TAG, "流式语音转文本失败,错误代码" + nErrCode);
                                    getInstance().MultiMediaCallBack(12, null);
                                }
                            }
                        });
                    }
                    break;
                    case ITMG_MAIN_EVNET_TYPE_PTT_PLAY_COMPLETE: {//语音播放
                        // isPlaying is cleared on the calling thread; code 7 carries the Intent on
                        // success and code 8 carries null on failure.
                        isPlaying = false;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                //播放
                                if (nErrCode == 0) {
                                    Logs.d(ZenmeLin_MultiMedia.TAG, "播放成功");
                                    getInstance().MultiMediaCallBack(7, tempData);
                                } else {
                                    Logs.d(ZenmeLin_MultiMedia.TAG, "播放失败");
                                    getInstance().MultiMediaCallBack(8, null);
                                }
                            }
                        });
                    }
                    break;
                    case ITMG_MAIN_EVNET_TYPE_PTT_DOWNLOAD_COMPLETE: {//语音文件下载完成回调
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                //下载
                                if (nErrCode == 0) {
                                    // Only a successful download updates downLoadLocalPath; the
                                    // file_id read next is what a replay passes back to the play
                                    // methods.
                                    downLoadLocalPath = tempData.getStringExtra("file_path");
                                    String downLoadFileId = tempData.getStringExtra("file_id");
                                    Logs.d(ZenmeLin_MultiMedia.TAG, "downLoadFileId=" + downLoadFileId);
                                    // playIndex picks the follow-up: 1 replays through
                                    // PlayRecordedFile, which checks the cache again, 2 does the
                                    // same through PlayRecordedFileVoice with the stored
                                    // voiceType, 3 hands the Intent to the listener as code 5, and
                                    // any other value does nothing.
                                    if (playIndex == 1) {
                                        PlayRecordedFile(LTBaseDataCollector.getInstance().getmActivity(), downLoadFileId);
                                    } else if (playIndex == 2) {
                                        PlayRecordedFileVoice(LTBaseDataCollector.getInstance().getmActivity(), downLoadFileId, voiceType);
                                    } else if (playIndex == 3) {
                                        getInstance().MultiMediaCallBack(5, tempData);
                                    }
                                } else {
                                    // A failed download clears downLoadLocalPath and reports code
                                    // 6 with no data, whatever mode playIndex is in.
                                    downLoadLocalPath = null;
                                    Logs.d(ZenmeLin_MultiMedia.TAG, String.format("下载失败，错误代码：%d", nErrCode));
                                    getInstance().MultiMediaCallBack(6, null);
                                }
                            }
                        });
                    }
                    break;
                    case ITMG_MAIN_EVNET_TYPE_PTT_SPEECH2TEXT_COMPLETE: {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Code 13 carries the Intent with its text extra; code 14 carries
                                // null.
                                if (nErrCode == 0) {
                                    String text = tempData.getStringExtra("text");
                                    Logs.d(ZenmeLin_MultiMedia.TAG, "识别的文字：" + text);
                                    getInstance().MultiMediaCallBack(13, tempData);
                                } else {
                                    Logs.d(ZenmeLin_MultiMedia.TAG, String.format("语音转文本失败，错误代码：%d", nErrCode));
                                    getInstance().MultiMediaCallBack(14, null);
                                }
                            }
                        });
                    }
                    break;
                }
                // The base delegate's handling runs after the dispatch above, and PTT results
                // posted to the main looper may still be pending at this point.
                super.OnEvent(nEventType, data);
            }
        };
    }

    //把userlist的openid都减去10000
    public Intent changeUserList(Intent data) {
        Logs.d(ZenmeLin_MultiMedia.TAG, "changeUserList...");
        String[] userList = data.getStringArrayExtra("user_list");
        // Requires user_list to be present, as OnEvent checks before calling; an empty array
        // returns the Intent unchanged.
        if (userList.length == 0) {
            Logs.d(ZenmeLin_MultiMedia.TAG, "changeUserList...userList.length == 0");
            return data;
        }
        data.removeExtra("user_list");
        newUserList = new String[userList.length];
        try {
            for (int i = 0; i < userList.length; i++) {
                // Ids are parsed as long and lowered by 10000, so '10042' becomes '42'; if one
                // fails to parse, the loop stops and the later slots stay null in the array that
                // is still stored.
                long openId = Long.parseLong(userList[i]) - 10000;
                Logs.d(ZenmeLin_MultiMedia.TAG, "changeUserList...userOpenid=" + openId);
                newUserList[i] = String.valueOf(openId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The new array goes back under the same key, so the Intent passed in is changed and also
        // returned.
        data.putExtra("user_list", newUserList);
        newUserList = null;
        return data;
    }

    //再把userlist的openid都加10000还原回去
    public ArrayList<String> reductionUserList(ArrayList<String> userList) {
        Logs.d(ZenmeLin_MultiMedia.TAG, "reductionUserList...");
        // Builds a new list and leaves the caller's list untouched; a null input returns this
        // empty list.
        ArrayList<String> newUserList = new ArrayList<String>();
        try {
            if (userList == null) {
                Logs.d(ZenmeLin_MultiMedia.TAG, "reductionUserList...userList is null");
                return newUserList;
            }
            for (int i = 0; i < userList.size(); i++) {
                // This adds 10000 back, so "42" becomes "10042". Ids are read as long, as in
                // changeUserList. A parse failure returns only the entries converted before it.
                long openId = Long.parseLong(userList.get(i)) + 10000;
                newUserList.add(String.valueOf(openId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newUserList;
    }

    /**
     * SDK回调
     */
    public void setListener(LTMultiMediaCallback callBack){
        Logs.d(ZenmeLin_MultiMedia.TAG , "setListener--lTMultiMediaCallback");
        // Replaces any earlier listener; passing null makes every later code be logged and
        // dropped.
        lTMultiMediaCallback = callBack;
    }

    /**
     * Every result in this class passes through here; data is null for the failure codes 2, 4, 6,
     * 8, 12 and 14, and the Intent for the others.
     */
    public void MultiMediaCallBack(int code, Intent data){
        if(lTMultiMediaCallback != null){
            Logs.d(ZenmeLin_MultiMedia.TAG , "lTMultiMediaCallback--code=" + code);
            lTMultiMediaCallback.LTBaseMultiMediaSuccess(code, data);
        }else {
            Logs.d(ZenmeLin_MultiMedia.TAG , "callback为空");
        }
    }

    //录音
    boolean bIsRecording = false;
    /**
     * 启动录音
     * @param activity
     */
    public void StartRecording(Activity activity) {
        Logs.d(ZenmeLin_MultiMedia.TAG , "启动录音");
        // The path is the external cache directory plus the current time in milliseconds and
        // '.ptt', such as <cache>/1234.ptt; the record-complete event may later replace it with
        // the SDK's file_path.
        recordfilePath = activity.getExternalCacheDir() + "/" + System.currentTimeMillis() + ".ptt";
        Logs.d(ZenmeLin_MultiMedia.TAG , "recordfilePath" + recordfilePath);
        ITMGContext.GetInstance(activity).GetPTT().StartRecording(recordfilePath);
    }

    /**
     * 启动流式语音识别
     * @param activity
     */
    public void StartRecordingWithStreamingRecognition(Activity activity) {
        Logs.d(ZenmeLin_MultiMedia.TAG, "启动流式语音识别");
        recordfilePath = activity.getExternalCacheDir() + "/" + System.currentTimeMillis() + ".ptt";
        Logs.d(ZenmeLin_MultiMedia.TAG, "启动流式语音识别文件地址为：" + recordfilePath);
        // Uses the same path scheme as StartRecording and passes the language tag 'cmn-Hans-CN',
        // which names Mandarin in simplified script for China.
        ITMGContext.GetInstance(activity).GetPTT().StartRecordingWithStreamingRecognition(recordfilePath, "cmn-Hans-CN");
    }
    public void PauseRecording(Activity activity) {
        Logs.d(ZenmeLin_MultiMedia.TAG, "暂停录音");
        // The SDK's return code is only logged, not returned to the caller.
        int i = ITMGContext.GetInstance(activity).GetPTT().PauseRecording();
        Logs.d(ZenmeLin_MultiMedia.TAG, "暂停录音...i = " + i);
    }
    public void ResumeRecording(Activity activity) {
        Logs.d(ZenmeLin_MultiMedia.TAG, "恢复录音");
        // As in PauseRecording, the return code is only logged.
        int i = ITMGContext.GetInstance(activity).GetPTT().ResumeRecording();
        Logs.d(ZenmeLin_MultiMedia.TAG, "恢复录音...i = " + i);
    }

    /**
     * 停止录音
     * @param activity
     */
    public void StopRecording(Activity activity) {
        Logs.d(ZenmeLin_MultiMedia.TAG, "停止录音");
        ITMGContext.GetInstance(activity).GetPTT().StopRecording();
    }

    /**
     * This call and the mic and speaker accessors below forward straight to the PTT object for the
     * activity and keep no state in this class.
     */
    public void CancelRecording(Activity activity){
        ITMGContext.GetInstance(activity).GetPTT().CancelRecording();
    }

    public int GetMicLevel(Activity activity){
        return ITMGContext.GetInstance(activity).GetPTT().GetMicLevel();
    }

    public void SetMicVolume(Activity activity , int volume){
        ITMGContext.GetInstance(activity).GetPTT().SetMicVolume(volume);
    }

    public int GetMicVolume(Activity activity){
        return ITMGContext.GetInstance(activity).GetPTT().GetMicVolume();
    }

    public int GetSpeakerLevel(Activity activity){
        return ITMGContext.GetInstance(activity).GetPTT().GetSpeakerLevel();
    }

    public void SetSpeakerVolume(Activity activity , int volume){
        ITMGContext.GetInstance(activity).GetPTT().SetSpeakerVolume(volume);
    }

    public int GetSpeakerVolume(Activity activity){
        return ITMGContext.GetInstance(activity).GetPTT().GetSpeakerVolume();
    }

    /**
     * 上传录音文件
     * @param activity
     * @param recordfilePath  录音路径，即录音回调的Data中的file_path
     */
    public void UploadRecordedFile(Activity activity, String recordfilePath) {
        Logs.d(ZenmeLin_MultiMedia.TAG, "上传语音文件");
        // The parameter shadows the recordfilePath field, which stays unchanged; the file_id from
        // a successful upload is stored in downLoadUrlPath by the delegate.
        ITMGContext.GetInstance(activity).GetPTT().UploadRecordedFile(recordfilePath);
    }

    public void DownloadRecordedFile(Activity activity , String recordfileUrl , String localFileName){
        Logs.d(ZenmeLin_MultiMedia.TAG, "下载语音文件");
        // playIndex is not changed here, so when this download completes, the delegate acts on the
        // mode set by the last Play call, which may start playback.
        ITMGContext.GetInstance(activity).GetPTT().DownloadRecordedFile(recordfileUrl, localFileName);
    }

    /**
     * 播放语音，本地没有缓存时先下载
     * @param activity
     * @param fileId 上传录音回调的Data中的file_id
     */
    public void PlayRecordedFile(Activity activity, String fileId){
        // A null or empty fileId is logged and ignored, so no download or playback starts.
        if(fileId ==null || "".equals(fileId)){
            Logs.d(ZenmeLin_MultiMedia.TAG , "播放语音fileId= "+ fileId);
            return;
        }
        Logs.d(ZenmeLin_MultiMedia.TAG , "播放语音= "+ fileId);
        // Set before the cache check so that, if a download is needed, its completion replays
        // through this method.
        playIndex = 1;
        Logs.d( ZenmeLin_MultiMedia.TAG,activity.getExternalCacheDir() + "/" + fileId.substring(fileId.lastIndexOf("/")));
        // The cache name keeps the text from the last '/' together with that slash, so fileId
        // 'x/abc' maps to <cache>//abc.ptt.
        final String localPath = activity.getExternalCacheDir() + "/" + fileId.substring(fileId.lastIndexOf("/")) + ".ptt";
        // A cached file plays at once; otherwise it is downloaded to localPath, and the
        // download-complete case calls this method again with the event's file_id.
        if (zenmeLin_multiMedia.fileIsExists(localPath)) {
            ITMGContext.GetInstance(activity).GetPTT().PlayRecordedFile(activity.getExternalCacheDir() + "/" + fileId.substring(fileId.lastIndexOf("/"))+ ".ptt");
        } else {
            ITMGContext.GetInstance(activity).GetPTT().DownloadRecordedFile(fileId, localPath);
        }
    }

    public void PlayRecordedFileVoice(Activity activity, String fileId , int type){
        if(fileId ==null || "".equals(fileId)){
            Logs.d(ZenmeLin_MultiMedia.TAG , "播放变声语音fileId= "+ fileId);
            return;
        }
        Logs.d(ZenmeLin_MultiMedia.TAG , "播放变声语音= "+ fileId);
        // playIndex 2 and voiceType are stored so that a replay after the download uses the same
        // type.
        playIndex = 2;
        voiceType = type;
        final String localPath = activity.getExternalCacheDir() + "/" + fileId.substring(fileId.lastIndexOf("/")) + ".ptt";
        // Same cache scheme as PlayRecordedFile, but the SDK overload that takes type is used.
        if (zenmeLin_multiMedia.fileIsExists(localPath)) {
            ITMGContext.GetInstance(activity).GetPTT().PlayRecordedFile(activity.getExternalCacheDir() + "/" + fileId.substring(fileId.lastIndexOf("/"))+ ".ptt", type);
        } else {
            ITMGContext.GetInstance(activity).GetPTT().DownloadRecordedFile(fileId, localPath);
        }
    }

    //停止播放文件
    public void StopPlayFile(Activity activity){
        // isPlaying is not touched here; only the play-complete case in the delegate clears it.
        ITMGContext.GetInstance(activity).GetPTT().StopPlayFile();
    }

    /**
     * 获得语音文件的时长
     * @param activity
     * @param filePath 语音文件地址，效果和回调返回的数据"voice_duration"相同
     */
    public int GetVoiceFileDuration(Activity activity, String filePath){

        // The streaming-recognition case uses this same call to fill voice_duration.
        return ITMGContext.GetInstance(activity).GetPTT().GetVoiceFileDuration(filePath);
    }

    /**
     * 独立的语音识别事件，识别的是最近一次录音的文件
     * @param activity
     * @param filePath
     */
    public void SpeechToText(Activity activity, String filePath){
        Logs.d(ZenmeLin_MultiMedia.TAG, "将指定的语音文件识别成文字");
        Logs.d(ZenmeLin_MultiMedia.TAG, "转文字的语音文件为：" + recordfilePath);
        // The filePath argument is not used: the file sent is the current recordfilePath field,
        // which is null after a failed recording, so the SDK then receives null.
        ITMGContext.GetInstance(activity).GetPTT().SpeechToText(recordfilePath);
    }

    /**
     * 独立的语音识别事件2
     * @param activity
     * @param fileId
     * @param speechLanguage
     * @param translateLanguage
     */
    public void SpeechToText(Activity activity, String fileId, String speechLanguage, String translateLanguage){
        // Unlike the two-argument form, this one passes its own arguments unchanged and does not
        // read recordfilePath.
        ITMGContext.GetInstance(activity).GetPTT().SpeechToText(fileId, speechLanguage, translateLanguage);
    }
}
