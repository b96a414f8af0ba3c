/*
 * Connects a game host to a voice SDK. The host calls instance methods that forward to LTBaseSDK,
 * and SDK events come back through a listener registered in Init, which turns each event code into
 * a JSON message. Every outgoing message, whether an event or a getter result, is wrapped by
 * CallCommonFunc in an envelope with FName, InvokMark and Data. That envelope goes to the
 * MultiMediaHelperCallback given to Init. Init must run first, because almost every method reads
 * the static mMainActivity it stores. Room, recording and playback commands are posted with
 * runOnUiThread, while most volume, state and level calls reach the SDK on the caller's thread;
 * the helper also tracks room members and runs microphone permission checks.
 */
package com.evrivel.ue4;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.bh.sdk.Interface.LTBaseSDK;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Used as one shared instance through GetInstance. The Activity references and the member list are
 * static, so every instance shares them. The callback, the toast flag and playUrl belong to the
 * instance that Init was called on.
 */
public class MulitMediaHelper {
    
    /**
     * Room member ids in arrival order. getIdentifierList creates it on first use, code 27 grows
     * it, code 28 shrinks it and code 22 empties it. Being an ArrayList, it keeps duplicates when
     * the same id joins twice.
     */
    static ArrayList<String> identifierMember = null ;
	public static String TAG = "LTBaseMultiMedia.Game";
    /**
     * Set from the file_id extra when a recording succeeds (code 11), so GetCurPlayUrl returns the
     * id of the latest recording, or null before any.
     */
    protected String playUrl;
    /**
     * Gates most event Toasts and the already-granted Toast in CheckMicPermission2. It never
     * changes which messages are sent to the host.
     */
    protected boolean bShowToast = false;
    /**
     * Created eagerly when the class loads, so GetInstance only builds a new one if this field is
     * null when it is called.
     */
    private static MulitMediaHelper helperInstance = new MulitMediaHelper(); //必须是全局唯一
    /**
     * Init sets both Activity fields to the same object. mMainActivity is used for SDK calls,
     * UI-thread posting and permission checks; activity is used for Toasts.
     */
    private static Activity mMainActivity;
    private static Activity activity;

    /**
     * Receives every message built by CallCommonFunc; while it is null, messages are only logged.
     */
    protected MultiMediaHelperCallback MMCallBack = null;
    
    //设置是否显示消息, 针对屏蔽测试使用。
    public void SetShowToast(boolean isShowToast){
        bShowToast = isShowToast;
    }

    //获取当前语音连接地址
    public String GetCurPlayUrl(){
        return playUrl;
    }

    //获取当前房间人员信息
    public String GetCurIdentifierMember(){
        // Passing type -1 skips both the add and the remove branch, so the null list is never
        // touched and the current members are only formatted.
        return getIdentifierList(null, -1);
    }

    public static  MulitMediaHelper GetInstance(){
        if(helperInstance == null){
            helperInstance = new MulitMediaHelper();
        }
        return helperInstance;
    }

    /**
     * Stores the Activity and the callback before creating and registering the listener, so the
     * listener finds activity and MMCallBack already set. Every other method assumes this has run,
     * because they dereference mMainActivity.
     */
    public void Init(Activity InActivity, MultiMediaHelperCallback MMCb){
        activity = InActivity;
        mMainActivity = InActivity;
        MMCallBack = MMCb;
        Log.d(TAG, "语音SDK设置回调");
        LTMultiMediaCallback multiMediaCallback = new LTMultiMediaCallback(){
            @Override
            public void LTBaseMultiMediaSuccess(int code, Intent data) {

                // Each case maps one SDK event code to a named message for the host, adding its
                // own fields to the single jsonObject created here. Codes not listed fall to
                // default and send nothing. An exception inside a case's try block is logged, and
                // that case's message is dropped.
                Log.d(TAG, "LTBaseMultiMediaCallBack Success code=" + code);
                
                JSONObject jsonObject = new JSONObject();

				switch (code) {
				// Playback results send only FDes and the code, with no file id, so the host
				// cannot tell from this message which file finished.
				case 7: {
					Log.d(TAG, "播放语音成功");
					try{
						jsonObject.put("FDes", "播放语音成功,回调");
						jsonObject.put("LTBaseParam",code);
						InvokCallBackFunc("Code_Ptt_Play_Success", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				case 8:{
					Log.d(TAG, "播放语音失败");
					try{
						jsonObject.put("FDes", "播放语音失败,回调");
						jsonObject.put("LTBaseParam",code);
						InvokCallBackFunc("Code_Ptt_Play_Fail", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				case 11: {
					// These extras are read before the try block, and playUrl changes here even if
					// building the message below fails. Bundle.getInt yields 0 when voice_duration
					// is absent.
					String textString = data.getStringExtra("text");
					playUrl = data.getStringExtra("file_id");
					String filePath = data.getStringExtra("file_path");
					int recordTime = data.getExtras().getInt("voice_duration");
					Log.d(TAG, "录音时长=====" + recordTime);
					Log.d(TAG, "filepath=====" + filePath);
					//录音成功后会获得转成文字后的string 开发者可以拿这个进行后续操作
					if(bShowToast){
						Toast.makeText(activity, "录音成功", Toast.LENGTH_LONG).show();
					}

					try{
						jsonObject.put("FDes", "录音成功,回调");
						jsonObject.put("LTBaseParam", code);
                        jsonObject.put("textString", textString);
                        jsonObject.put("playUrl", playUrl);
                        jsonObject.put("filePath", filePath);
                        jsonObject.put("voiceDuration", recordTime);
						InvokCallBackFunc("Code_Ptt_StreamingRecognition_Success", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				case 12: {
					Log.d(TAG, "录音失败");
					if(bShowToast){
						Toast.makeText(activity, "录音失败", Toast.LENGTH_LONG).show();
					}
					try{
						jsonObject.put("FDes", "录音失败,回调");
						jsonObject.put("LTBaseParam",code);
						InvokCallBackFunc("Code_Ptt_StreamingRecognition_Fail", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				//进入房间成功
				case 20: {
					Log.d(TAG, "进入房间成功");

					if(bShowToast){
						Toast.makeText(activity, "成功进入房间", Toast.LENGTH_LONG).show();
					}
					try{
						// The open id is read from the SDK at the moment of the event and sent as
						// OpenId with the success message.
						String myOpenId = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetOpenId();

						jsonObject.put("FDes", "成功进入房间,回调");
						jsonObject.put("LTBaseParam",code);
						jsonObject.put("OpenId", myOpenId);
						InvokCallBackFunc("Code_Room_EnterRoom_Success", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				case 21: {
					try{
						Log.d(TAG, "进入房间失败");
						// A missing result extra yields -1, which the Toast and the ErroCode field
						// then carry.
						int result = data.getIntExtra("result",-1);
						if(bShowToast){
							Toast.makeText(activity, "进入房间失败：code=" + result, Toast.LENGTH_LONG).show();
						}
						
						jsonObject.put("FDes", "进入房间失败,回调");
						jsonObject.put("LTBaseParam", code);
                        jsonObject.put("ErroCode", result);
						InvokCallBackFunc("Code_Room_EnterRoom_Fail", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				//退出了房间
				case 22: {
					try{
						Log.d(TAG, "退出了房间");
						if(bShowToast){
							Toast.makeText(activity, "退出了房间", Toast.LENGTH_LONG).show();
						}
						// Clearing on exit keeps ids from this room out of GetCurIdentifierMember
						// after another room is entered; the list object itself is kept.
						if (identifierMember != null) {
							identifierMember.clear();
						}

						jsonObject.put("FDes", "退出了房间,回调");
						jsonObject.put("LTBaseParam",code);
						InvokCallBackFunc("Code_Room_ExitRoom_Success", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				//切换语音
				case 25: {
					try{
						Log.d(TAG, "切换了语音");
						// Falls back to 0 if the SDK omits new_room_type.
						int new_room_type = data.getIntExtra("new_room_type",0);
						if(bShowToast){
							Toast.makeText(activity, "切换了语音："+new_room_type, Toast.LENGTH_LONG).show();
						}

						jsonObject.put("FDes", "切换了语音,回调");
						jsonObject.put("LTBaseParam", code);
                        jsonObject.put("new_room_type", new_room_type);
						InvokCallBackFunc("Code_Room_ChangeRoomType_Complete", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				case 27: {
					try{
						Log.d(TAG, "有成员进入了房间");
						if(bShowToast){
							Toast.makeText(activity, "有成员进入了房间", Toast.LENGTH_LONG).show();
						}
						// The joined ids are added to identifierMember before the message is
						// built; for example, members [a] plus user_list [b, c] gives [a, b, c].
						// If user_list is absent, getIdentifierList throws on the null array, the
						// catch logs it and no message is sent.
						String[] identifierList = data.getStringArrayExtra("user_list");
						getIdentifierList(identifierList, 1);

						jsonObject.put("FDes", "有成员进入了房间,回调");
						jsonObject.put("LTBaseParam", code);

						JSONArray jsonArr = new JSONArray();
						for(int i = 0; i < identifierList.length;i++){
							jsonArr.put( identifierList[i]);
						}
						jsonObject.put("user_list", jsonArr);

						InvokCallBackFunc("Code_Room_UserRoom_Enter", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				case 28: {
					try{
						Log.d(TAG, "有成员退出了房间");
						if(bShowToast){
							Toast.makeText(activity, "有成员退出了房间", Toast.LENGTH_LONG).show();
						}
						// Each listed id is removed once through ArrayList.remove(Object), and ids
						// not tracked are ignored. For example, [a, b, c] minus [b, x] leaves [a,
						// c].
						String[] identifierList = data.getStringArrayExtra("user_list");
						getIdentifierList(identifierList, 0);

						jsonObject.put("FDes", "有成员退出了房间,回调");
						jsonObject.put("LTBaseParam",code);

						JSONArray jsonArr = new JSONArray();
						for(int i = 0; i < identifierList.length;i++){
							jsonArr.put( identifierList[i]);
						}
						jsonObject.put("user_list", jsonArr);

						InvokCallBackFunc("Code_Room_UserRoom_Exit", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				case 29: {
					try{
						Log.d(TAG, "有成员发送音频包");
						if(bShowToast){
							Toast.makeText(activity, "有成员发送音频包", Toast.LENGTH_LONG).show();
						}
						// Audio start and stop events (29 and 30) only echo user_list and leave
						// identifierMember unchanged.
						String[] identifierList = data.getStringArrayExtra("user_list");

						jsonObject.put("FDes", "有成员发送音频包,回调");
						jsonObject.put("LTBaseParam",code);

						JSONArray jsonArr = new JSONArray();
						for(int i = 0; i < identifierList.length; i++){
							jsonArr.put( identifierList[i]);
						}
						jsonObject.put("user_list", jsonArr);

						InvokCallBackFunc("Code_Room_UserRoom_Has_Audio", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				case 30: {
					try{
						Log.d(TAG, "有成员停止发送音频包");
						if(bShowToast){
							Toast.makeText(activity, "有成员停止发送音频包", Toast.LENGTH_LONG).show();
						}
						String[] identifierList = data.getStringArrayExtra("user_list");
						
						jsonObject.put("FDes", "有成员停止发送音频包,回调");
						jsonObject.put("LTBaseParam",code);

						JSONArray jsonArr = new JSONArray();
						for(int i = 0; i < identifierList.length; i++){
							jsonArr.put( identifierList[i]);
						}
						jsonObject.put("user_list", jsonArr);
						InvokCallBackFunc("Code_Room_UserRoom_No_Audio", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				//房间通话质量监控事件
				case 31: {
					try{
						// Each quality extra falls back to -1 when absent, and only weight and
						// delay are put in the message.
						int weight = data.getIntExtra("weight", -1);
						double loss = data.getDoubleExtra("loss", -1);
						int delay = data.getIntExtra("delay", -1);
						int new_room_type = data.getIntExtra("new_room_type",0);

						jsonObject.put("FDes", "房间通话质量监控事件,回调");
						jsonObject.put("LTBaseParam",code);
						jsonObject.put("weight", weight);
						jsonObject.put("delay", delay);
						InvokCallBackFunc("Code_Room_Quality", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				//房间因为网络等原因断开消息
				case 32: {
					try{
						Log.d(TAG, "房间因为网络等原因断开消息");
						if(bShowToast){
							Toast.makeText(activity, "房间因为网络等原因断开消息", Toast.LENGTH_LONG).show();
						}

						jsonObject.put("FDes", "房间因为网络等原因断开消息,回调");
						jsonObject.put("LTBaseParam",code);

						InvokCallBackFunc("Code_Room_Disconnect", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				case 34:{ // 切换房间

					try{
						Log.d(TAG, "切换房间回调");
						// A missing result extra defaults to 1, which the Toast treats as a
						// failure, since only 0 shows success. The message name is the same for
						// both outcomes, so the receiver tells them apart by the Result field.
						int result = data.getIntExtra("result", 1);
						String errInfo = data.getStringExtra("error_info");

						if(bShowToast){
							if(result == 0){
								Toast.makeText(activity, "切换房间成功", Toast.LENGTH_LONG).show();
							}
							else{
								Toast.makeText(activity,"switch room failed.. error info = "+errInfo , Toast.LENGTH_LONG).show();
							}
						}

						jsonObject.put("FDes", "切换房间,回调");
						jsonObject.put("LTBaseParam",code);
						jsonObject.put("Result", result);
						InvokCallBackFunc("Code_Room_SwitchRoom_Success", jsonObject);
					}
					catch (Exception ex) {
						Log.e(" ---- Error:", ex.toString());
					}
					break;
				}
				default:
					break;
 
				}
            }
			
            @Override
            public void LTBaseMultiMediaFail(int i, String s){
				// A separate failure channel from the SDK. The raw error number and text go out as
				// ErrCode and ErrDes under the name LTBaseMultiMediaFail, without any code switch.
				try{
					Log.e(TAG, "语音SDK异常 i = " + i+",s = "+s);

					JSONObject jsonObject = new JSONObject();
					jsonObject.put("FDes", "语音SDK异常,回调");
					jsonObject.put("ErrCode", i);
					jsonObject.put("ErrDes", s);
					InvokCallBackFunc("LTBaseMultiMediaFail", jsonObject);
				}
				catch (Exception ex) {
					Log.e(" ---- Error:", ex.toString());
				}
            }
        };
        LTBaseSDK.getInstance(activity).LTBaseMultiMediaListener(multiMediaCallback);
    }   

    //入房
	public void LTBaseMultiMediaEnterRoom(final String roomId, final int roomType) {
			// The arguments are also copied into static fields, but the posted Runnable uses the
			// arguments of its own call, so two quick calls enter with their own values.
			s_roomId = roomId;
			s_roomType = roomType;
		
		// runOnUiThread runs the Runnable at once when already on the UI thread and otherwise
		// queues it, so the enter request may happen after this method returns. The outcome
		// arrives later through the listener as code 20 or 21.
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaEnterRoom(roomId, roomType);
			}
		});
	}

	//判断是否进房
    public boolean LTBaseMultiMediaIsRoomEntered(){
        // Getter pattern used by most state queries below. The value is read from the SDK on the
        // caller's thread, reported to the host as a synchronous (InvokMark 0) message, then
        // returned. A failure while building the report is logged and does not change the returned
        // value.
        boolean bValue = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaIsRoomEntered();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.2 判断是否进房接口");
            jsonObject.put("bValue", bValue);
            InvokGetFunc("OnLTBaseMultiMediaIsRoomEntered", jsonObject);

        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return bValue;
	}

	//出房
	public void LTBaseMultiMediaExitRoom() {
		// Posted like the enter call. The exit event (code 22) later clears the tracked member
		// list.
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaExitRoom();
                
			}
		});
    }
    
    
	//切换房间音频类型
	public void LTBaseMultiMediaChangeRoomType(final int roomType) {

		// s_roomType is shared with LTBaseMultiMediaEnterRoom. The Runnable uses the value of
		// this call, not whatever the field holds when it runs.
		s_roomType = roomType;
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaChangeRoomType(roomType);
			}
		});
	}

    //获取房间音频类型
    public int LTBaseMultiMediaGetRoomType() {

        // Returns the type the SDK reports right now. Called off the UI thread just after
        // LTBaseMultiMediaChangeRoomType, this may still return the old type if the posted change
        // has not run yet.
        int iValue = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetRoomType();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.5 获取用户房间音频类型接口");
            jsonObject.put("iValue", iValue);
            InvokGetFunc("OnLTBaseMultiMediaGetRoomType", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return iValue;
	}

    //开启关闭麦克风
    public void LTBaseMultiMediaEnableMic(boolean isEnableMic) {

        // Setters and toggles like this one call the SDK directly on the caller's thread and
        // report nothing back; the matching getter reads the new state.
        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaEnableMic(isEnableMic);

    }

    //获取麦克风状态
    public int LTBaseMultiMediaGetMicState() {
        int iValue = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetMicState();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.7 获取麦克风状态接口");
            jsonObject.put("iValue", iValue);
            InvokGetFunc("OnLTBaseMultiMediaGetMicState", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return iValue;
	}

    //麦克音量调节
    public void LTBaseMultiMediaSetMicVolume(int volume) {

        // The volume is passed to the SDK unchanged, with no range check here.
        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaSetMicVolume(volume);
    }

    //音量通过回调返回，返回值固定为123
    public int LTBaseMultiMediaGetMicVolume() {
        // The read is posted through GameActivity.Get() rather than mMainActivity, and may run
        // after this method has already returned.
        GameActivity.Get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int iValue = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetMicVolume();
                try{
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("FDes", "3.9 获取麦克风音量接口");
                    jsonObject.put("iValue", iValue);
                    InvokGetFunc("OnLTBaseMultiMediaGetMicVolume", jsonObject);
                }
                catch (Exception ex) {
                    Log.e(" ---- Error:", ex.toString());
                }
            }
        });
        return 123;
    }

	//开启关闭扬声器
    public void LTBaseMultiMediaEnableSpeaker(boolean isEnableSpeaker) {

        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaEnableSpeaker(isEnableSpeaker);

    }

    public int LTBaseMultiMediaGetSpeakerState() {
        int iValue = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetSpeakerState();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.11 扬声器状态获取接口");
            jsonObject.put("iValue", iValue);
            InvokGetFunc("OnLTBaseMultiMediaGetSpeakerState", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return iValue;
	}

	//扬声器音量调节
     public void LTBaseMultiMediaSetSpeakerVolume(int volume) {

         LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaSetSpeakerVolume(volume);

     }

    public int LTBaseMultiMediaGetSpeakerVolume() {
        int iValue = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetSpeakerVolume();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.13 获取扬声器音量接口");
            jsonObject.put("iValue", iValue);
            InvokGetFunc("OnLTBaseMultiMediaGetSpeakerVolume", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return iValue;
	}

	//获取音频采集设备状态
    public boolean LTBaseMultiMediaGetAudioCaptureDeviceState() {
        boolean bValue = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetAudioCaptureDeviceState();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.13 获取扬声器音量接口");
            jsonObject.put("bValue", bValue);
            InvokGetFunc("OnLTBaseMultiMediaGetAudioCaptureDeviceState", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return bValue;
    }
        
    //开启关闭音频采集设备
    public void LTBaseMultiMediaEnableAudioCaptureDevice(boolean isEnableAudioCaptureDevice) {
        
        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaEnableAudioCaptureDevice(isEnableAudioCaptureDevice);
    }

    //获取音频上行状态
    public boolean LTBaseMultiMediaGetAudioSendEnabledState() {
        // Boolean getters put their value under bValue and int getters under iValue, so the host
        // reads the key that fits the message name.
        boolean bValue = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetAudioSendEnabledState();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.19 音频上行状态获取接口");
            jsonObject.put("bValue", bValue);
            InvokGetFunc("OnLTBaseMultiMediaGetAudioSendEnabledState", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return bValue;
	}

    //开启关闭音频上行
    public void LTBaseMultiMediaEnableAudioSend(boolean isEnableAudioSend) {

        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaEnableAudioSend(isEnableAudioSend);
    }

    //获取麦克风实时音量
    public int LTBaseMultiMediaGetMicLevel() {
        int iValue = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetMicLevel();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.21 麦克风实时音量接口");
            jsonObject.put("iValue", iValue);
            InvokGetFunc("OnLTBaseMultiMediaGetMicLevel", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return iValue;
	}

    //获取音频上行实时音量
    public int LTBaseMultiMediaGetSendStreamLevel() {
        int iValue = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetSendStreamLevel();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.22 音频上行实时音量接口");
            jsonObject.put("iValue", iValue);
            InvokGetFunc("OnLTBaseMultiMediaGetSendStreamLevel", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return iValue;
	}

    //开启关闭播放设备
    public void LTBaseMultiMediaEnableAudioPlayDevice(boolean isEnableAudioPlayDevice) {
        
        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaEnableAudioPlayDevice(isEnableAudioPlayDevice);
    }

    //判断播放设备是否打开
    public boolean LTBaseMultiMediaGetAudioPlayDeviceState() {
        boolean bValue =LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetAudioPlayDeviceState();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.24 播放设备状态获取接口");
            jsonObject.put("bValue", bValue);
            InvokGetFunc("OnLTBaseMultiMediaGetAudioPlayDeviceState", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return bValue;
	}

    //开启关闭音频下行
    public void LTBaseMultiMediaEnableAudioRecv(boolean isEnableAudioRecv) {

        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaEnableAudioRecv(isEnableAudioRecv);
    }

    //获取音频下行状态
    public boolean LTBaseMultiMediaGetAudioRecvState() {
        boolean bValue = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetAudioRecvState();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.26 音频下行状态获取接口");
            jsonObject.put("bValue", bValue);
            InvokGetFunc("OnLTBaseMultiMediaGetAudioRecvState", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return bValue;
	}
        
	
    //获取扬声器实时音量
    public int LTBaseMultiMediaGetSpeakerLevel() {
        int iValue = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetSpeakerLevel();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.27 扬声器实时音量接口");
            jsonObject.put("iValue", iValue);
            InvokGetFunc("OnLTBaseMultiMediaGetSpeakerLevel", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return iValue;
	}
        
    //获取房间内其他成员下行实时音量
    public int LTBaseMultiMediaGetRecvStreamLevel(String openId) {
        // The openId selects whose downlink level is read, but it is not included in the report.
        // The host has to match the reply to its own request.
        int iValue = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetRecvStreamLevel(openId);
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.28 获取房间内其他成员下行实时音量接口");
            jsonObject.put("iValue", iValue);
            InvokGetFunc("OnLTBaseMultiMediaGetRecvStreamLevel", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return iValue;
	}
        
    //开启关闭耳返
    public void LTBaseMultiMediaEnableLoopBack(boolean isEnableLoopBack) {
        
         LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaEnableLoopBack(isEnableLoopBack);
     }

    //获取用户ID
    public String LTBaseMultiMediaGetOpenId() {
        // The id is reported under OpenId rather than under iValue or bValue.
        String OpenId = LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetOpenId();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "3.31 获取用户ID接口");
            jsonObject.put("OpenId", OpenId);
            InvokGetFunc("OnLTBaseMultiMediaGetOpenId", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
		return OpenId;
	}
        
    //设置接收混流数量
    public void LTBaseMultiMediaSetRecvMixStreamCount(int count) {

        // The count is forwarded as is; this helper keeps no copy of it.
        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaSetRecvMixStreamCount(count);
    }

    //切换房间
    public void LTBaseMultiMediaSwitchRoom(String openId)
    {
        // Unlike entering a room, switching runs on the caller's thread. Its outcome comes back as
        // event 34.
        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaSwitchRoom(openId);
    }

    //共享另一语音房间的音频数据
    public int LTBaseMultiMediaStartRoomSharing(String roomId, String openId){
        // The sharing, blacklist, room-id and 3D-sound state calls return the SDK's value directly
        // and send no message to the host.
        return LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaStartRoomSharing(roomId, openId);
    }

    //停止共享房间
    public int LTBaseMultiMediaStopRoomSharing(){
        return LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaStopRoomSharing();
    }

    //添加音频黑名单成员
    public int LTBaseMultiMediaAddAudioBlackList(String openId)
    {
        return LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaAddAudioBlackList(openId);
    }

    //移除音频黑名单成员
    public int LTBaseMultiMediaRemoveAudioBlackList(String openId)
    {   
        return LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaRemoveAudioBlackList(openId);
    }

    //房间ID
    public String LTBaseMultiMediaGetRoomID()
    {
        return LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaGetRoomID();
    }

    //设置范围语音队伍id
    public void LTBaseMultiMediaSetRangeAudioTeamID(int itemId)
    {
        // The range-audio and 3D-sound setters forward straight to the SDK on the caller's thread
        // without a report.
        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaSetRangeAudioTeamID(itemId);
    }

    //设置范围语音模式
    public void LTBaseMultiMediaSetRangeAudioMode(int rangeAudioMode)
    {
        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaSetRangeAudioMode(rangeAudioMode);
    }

    //更新语音接收范围
    public void LTBaseMultiMediaUpdateAudioRecvRange(int range)
    {
        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaUpdateAudioRecvRange(range);
    }

    //初始化3D音效
    public void LTBaseMultiMediaInitSpatializer()
    {
        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaInitSpatializer();
    }


    //开启关闭3D音效
    public void LTBaseMultiMediaEnableSpatializer(boolean enable, boolean applyToTeam) {
        LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaEnableSpatializer(enable, applyToTeam);
    }

    //判断是否开启3D音效
    public boolean LTBaseMultiMediaIsEnableSpatializer()
    {
        return LTBaseSDK.getInstance(mMainActivity).LTBaseMultiMediaIsEnableSpatializer();
    }



	public void LTBaseStartRecordingWithStreamingRecognition() {

		// Recording commands are posted to the UI thread. A finished recording is reported by
		// event 11 with text, file_id, path and duration, and a failed one by event 12.
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, " 2.1 开始录音接口");
				// 开启
                LTBaseSDK.getInstance(mMainActivity).LTBaseStartRecordingWithStreamingRecognition();
			}
		});
	}

	/**
	 * 停止录音
	 */
	public void LTBaseStopRecording() {

		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "2.2 停止录音接口");
				// 停止
				LTBaseSDK.getInstance(mMainActivity).LTBaseStopRecording();
			}
		});
    }
    

    //暂停录音
    public void LTBasePauseRecording() {

		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG,"暂停录音");

                LTBaseSDK.getInstance(mMainActivity).LTBasePauseRecording();
			}
		});
    }
    

    //恢复录音
    public void LTBaseResumeRecording() {

		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG,"恢复录音");

                LTBaseSDK.getInstance(mMainActivity).LTBaseResumeRecording();
			}
		});
	}
        
	//播放录音
    public void LTBasePlayRecordedFile(final String fileId) {

		// s_fileId is shared with LTBasePlayRecordedFileVoice. Each pending Runnable plays the
		// file id of its own call, even for calls made in quick succession.
		s_fileId = fileId;
		// Playback results arrive later through the listener as event 7 (success) or 8 (failure).
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "2.3 播放录音接口" + fileId);

				//播放短语音文件
                LTBaseSDK.getInstance(mMainActivity).LTBasePlayRecordedFile(fileId);
			}
		});
        
    }

    //支持变声播放录音
    public void LTBasePlayRecordedFileVoice(final String fileId,final int voiceType) {

		// The Runnable reads this call's arguments, so a later call to either playback method
		// before this one runs does not change what gets played here.
		s_fileId = fileId;
		s_voiceType = voiceType;
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "2.4 播放变声录音接口 " + fileId+",voiceType = "+voiceType);

				//播放短语音文件
                LTBaseSDK.getInstance(mMainActivity).LTBasePlayRecordedFileVoice(fileId,voiceType);
			}
		});
        
    }

	//停止播放录音
    public void LTBaseStopPlayFile() {

		// When called from a non-UI thread, this stop is queued behind any play Runnable posted
		// earlier from that thread, so it runs after them in order.
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "2.5 停止播放语音接口");

				LTBaseSDK.getInstance(mMainActivity).LTBaseStopPlayFile();
			}
		});
    }
    
	//取消录音
    public void LTBaseCancelRecording() {

		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "2.6 取消录音接口");

				LTBaseSDK.getInstance(mMainActivity).LTBaseCancelRecording();
			}
		});
	}

	


    //获取录音时长
    public int LTVoiceGetVoiceFileDuration(String filePath) {
            // The voice-message getters log a line before querying the SDK. Otherwise they follow
            // the same read, report and return pattern as the room getters.
            Log.d(TAG,"2.8 获取录音时长接口");
            int iValue = LTBaseSDK.getInstance(mMainActivity).LTVoiceGetVoiceFileDuration(filePath);
            try{
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("FDes", "2.8 获取录音时长接口");
                jsonObject.put("iValue", iValue);
                InvokGetFunc("OnLTVoiceGetVoiceFileDuration", jsonObject);
            }
            catch (Exception ex) {
                Log.e(" ---- Error:", ex.toString());
            }
            
        return iValue;
    }

   public int LTBasePttGetMicLevel() {
        Log.d(TAG,"2.9 获取语音消息麦克风实时音量接口");
        int iValue = LTBaseSDK.getInstance(mMainActivity).LTBasePttGetMicLevel();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "2.9 获取语音消息麦克风实时音量接口");
            jsonObject.put("iValue", iValue);
            InvokGetFunc("OnLTBasePttGetMicLevel", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
        return iValue;
    }
    


    /**
	 * 设置语音消息录制音量
	 */
    public void LTBasePttSetMicVolume(int volume) {
        Log.d(TAG,"2.10 设置语音消息录制音量接口");
        // Calls a different SDK method from LTBaseMultiMediaSetMicVolume, so the voice-message
        // recording volume is set separately from the room microphone volume.
        LTBaseSDK.getInstance(mMainActivity).LTBasePttSetMicVolume(volume);
    }

	/**
	 * 获取语音消息录制音量
	 */
    public int LTBasePttGetMicVolume() {
            Log.d(TAG,"2.11 获取语音消息录制音量接口");
            int iValue = LTBaseSDK.getInstance(mMainActivity).LTBasePttGetMicVolume();
            try{
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("FDes", " 2.11 获取语音消息录制音量接口");
                jsonObject.put("iValue", iValue);
                InvokGetFunc("OnLTBasePttGetMicVolume", jsonObject);
            }
            catch (Exception ex) {
                Log.e(" ---- Error:", ex.toString());
            }
            
        return iValue;
    }

	/**
	 * @return 语音消息播放扬声器实时音量
	 */
    public int LTBasePttGetSpeakerLevel() {
        Log.d(TAG,"2.12 获取语音消息扬声器实时音量接口");
        int iValue = LTBaseSDK.getInstance(mMainActivity).LTBasePttGetSpeakerLevel();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "2.12 获取语音消息扬声器实时音量接口");
            jsonObject.put("iValue", iValue);
            InvokGetFunc("OnLTBasePttGetSpeakerLevel", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
        return iValue;
    }

	/**
	 * 设置语音消息播放音量
	 */
    public void LTBasePttSetSpeakerVolume(int volume) {
        Log.d(TAG,"2.13 设置语音消息播放音量接口");
        LTBaseSDK.getInstance(mMainActivity).LTBasePttSetSpeakerVolume(volume);
    }

	/**
	 * 获取语音消息播放音量
	 */
     public int LTBasePttGetSpeakerVolume() {
        Log.d(TAG,"2.14 获取语音消息播放音量接口");
        int iValue = LTBaseSDK.getInstance(mMainActivity).LTBasePttGetSpeakerVolume();
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FDes", "2.14 获取语音消息播放音量接口");
            jsonObject.put("iValue", iValue);
            InvokGetFunc("OnLTBasePttGetSpeakerVolume", jsonObject);
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
        
        return iValue;
    }

    //将boolean转换成int类型，方便ue4调用
    protected int BooleanToInt(boolean bValue) {
        // Maps true to 1 and false to 0.
        return bValue ? 1 : 0;
    }

    //获取类接口的调用格式
    protected void InvokGetFunc(String FuncName, JSONObject jsonData){ 
        
        // Marks getter reports as synchronous (0), since they are sent during the same call that
        // returns the value.
        int InvokMark = 0;//0:同步，1:异步
        CallCommonFunc(FuncName, jsonData, InvokMark) ;

    }

    //回调类接口的调用格式
    protected void InvokCallBackFunc(String FuncName, JSONObject jsonData){
        
        // Marks SDK events and permission notifications as asynchronous (1), since they arrive
        // independently of any host call.
        int InvokMark = 1;//0:同步，1:异步
        CallCommonFunc(FuncName, jsonData, InvokMark) ;

    }

    
    //通用函数调用格式
    protected void CallCommonFunc(String FuncName, JSONObject jsonData, int InvokMark){
        
        // Builds the envelope the host parses: an object with FName, InvokMark and the event or
        // getter fields under Data. The function name is also passed on its own, so the host can
        // dispatch without parsing. A JSON error is logged and nothing is delivered.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FName", FuncName);
            jsonObject.put("InvokMark", InvokMark);
            jsonObject.put("Data", jsonData);

            String param = jsonObject.toString();
            // The full envelope is logged for every message, including event payloads with file
            // paths and recognized text.
            Log.d(TAG, "CallCommonFunc:" + param);
            if(MMCallBack != null){
                // The callback runs on whatever thread produced the message. That is the caller's
                // thread for most getters, the UI thread for the posted mic-volume read, and the
                // SDK's listener thread for events.
                MMCallBack.OnMultiMediaHelperCallback(FuncName, param);
            }
            
        }
        catch (Exception ex) {
            Log.e(" ---- Error:", ex.toString());
        }
    }

    //更新房间成员列表(1:加入，0:删除)，返回当前成员
    protected String getIdentifierList(String[] list, int type){

		// Returns every tracked id followed by a newline, or an empty string when no one is
		// tracked. For example, members [a] with type 1 and list [b] gives "a\nb\n". Type values
		// other than 1 and 0 leave the members unchanged; for 1 or 0 the list must be non-null.
		String identifier = "";
		if (identifierMember == null) {
            identifierMember = new ArrayList<String>();
        }
        if (type == 1) {
            // Each id is appended even if it is already present, so two join events for the same
            // id leave two copies, and one leave event removes only one of them.
            for (int i = 0; i < list.length; i++) {
                Log.d(TAG, "加入房间成员：" + list[i]);
                identifierMember.add(list[i]);
            }
        }
        else if (type == 0) {
            for (int i = 0; i < list.length; i++) {
                identifierMember.remove(list[i]);
                Log.d(TAG, "删除房间成员：" + list[i]); 
            }
        }
        for (int i = 0; i < identifierMember.size(); i++) {
            // The log inside the loop prints the growing string, so n members produce n cumulative
            // log lines.
            identifier += identifierMember.get(i) + "\n";
            Log.d(TAG, "房间成员："+identifier);
        }
        return identifier;
        
	}

    /**
     * Last values passed to the enter, change-type and playback methods, shared by every instance.
     */
    private static String s_roomId;
    private static int s_roomType;
    private static String s_fileId;
    private static int s_voiceType;

    /**
     * Request code passed to every requestPermissions call in this class.
     * onMMRequestPermissionsResult does not check it and decides only from the permission names.
     */
    private static int s_requestCode = 83899;

    /**
     * 权限检查接口
     */
    public boolean CheckMicPermission(boolean bRequestTip) {

        Log.d(TAG,"检查是否有 录音权限 bRequestTip = "+bRequestTip);
        boolean bHas = true;
        // The branch depends on the app's targetSdkVersion, not on the device's release. Apps
        // targeting M (API 23) or later use runtime permission checks; others fall back to the
        // recording probe in isVoicePermission.
        int sdkVersion = mMainActivity.getApplicationInfo().targetSdkVersion;
        if(sdkVersion >= Build.VERSION_CODES.M){
        	if(ActivityCompat.checkSelfPermission(mMainActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
				
				// In this variant, the system dialog is requested only when the rationale flag is
				// true; otherwise the settings tip is shown. Either way the call returns false,
				// and a grant is reported later through onMMRequestPermissionsResult.
				if(ActivityCompat.shouldShowRequestPermissionRationale(mMainActivity, Manifest.permission.RECORD_AUDIO)){
					Log.d(TAG,"shouldShowRequestPermissionRationale = true");
					Log.d(TAG,"1.requestPermissions 请求录音权限 sdkVersion = " + sdkVersion);
            		ActivityCompat.requestPermissions(mMainActivity, new String[]{Manifest.permission.RECORD_AUDIO}, s_requestCode);
				}
				else {
					Log.d(TAG,"shouldShowRequestPermissionRationale = false");
					ShowRecordPermissionTip(bRequestTip);
				}
        		
        		Log.d(TAG,"1.没有麦克风/录音权限 sdkVersion = " + sdkVersion);
        		bHas = false;
        	} 
        	else{
        		Log.d(TAG,"1.已经有麦克风/录音权限 sdkVersion = " + sdkVersion);
        	}
        }
        else {
        	try {

	        	// Below M, the only test is an attempt to record. An exception from the probe
	        	// counts as no permission and shows the tip.
	        	bHas = isVoicePermission();
	        	if(bHas){
	        		Log.d(TAG,"3.已经有麦克风/录音权限 sdkVersion = " + sdkVersion);
	        	}
        		else {
		        	//只有提示用户 去设置中开启权限了。
					ShowRecordPermissionTip(bRequestTip);
					Log.d(TAG,"3.没有麦克风/录音权限 sdkVersion = " + sdkVersion);
        		}
	        } catch (Exception ex) {
	            Log.e(TAG, ex.toString());

	            Log.d(TAG,"3.catch 没有麦克风/录音权限 sdkVersion = " + sdkVersion);
	        	//只有提示用户 去设置中开启权限了。
	        	ShowRecordPermissionTip(bRequestTip);
				bHas = false;
	        }
        }
        return bHas;
    }


	  /**
     * 权限检查接口2
     */
    public boolean CheckMicPermission2(boolean bRequestTip) { //bRequestTip 是否提示去设置中开启权限

    	// Starts false and becomes true only when the permission is already granted, so any call
    	// that triggers a request returns false.
    	boolean bHas = false; //true 有权限

        Log.d(TAG,"检查是否有 录音权限2 bRequestTip = "+bRequestTip);
        int sdkVersion = mMainActivity.getApplicationInfo().targetSdkVersion;
        if(sdkVersion >= Build.VERSION_CODES.M){
        	if(ActivityCompat.checkSelfPermission(mMainActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
				
				// The reverse of CheckMicPermission: a true rationale flag shows the settings tip,
				// and a false one opens the system request dialog.
				if(ActivityCompat.shouldShowRequestPermissionRationale(mMainActivity, Manifest.permission.RECORD_AUDIO)){

					//当用户已经拒绝过一次该权限的申请，此方法返回 true
					ShowRecordPermissionTip(bRequestTip);
					
				}
				else {
					//shouldShowRequestPermissionRationale = false 就是点了拒绝了，选择了禁止弹出，或者第一次申请
					Log.d(TAG,"11.requestPermissions 请求录音权限 sdkVersion = " + sdkVersion);
            		ActivityCompat.requestPermissions(mMainActivity, new String[]{Manifest.permission.RECORD_AUDIO}, s_requestCode);
				}
				
        		
        		Log.d(TAG,"11.没有麦克风/录音权限 sdkVersion = " + sdkVersion);
        	} 
        	else{
        		if(bShowToast){
					Toast.makeText(activity, "已经有录音权限", Toast.LENGTH_LONG).show();
				}
        		Log.d(TAG,"11.已经有麦克风/录音权限 sdkVersion = " + sdkVersion);
        		bHas = true;
        	}
        }
        else {
        	try {
	        	// Below M, this variant also uses checkSelfPermission and requestPermissions
	        	// instead of the recording probe. An exception only shows the tip and returns
	        	// false.
	        	if(ActivityCompat.checkSelfPermission(mMainActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
	            	
	            	ActivityCompat.requestPermissions(mMainActivity, new String[]{Manifest.permission.RECORD_AUDIO}, s_requestCode);
	            	Log.d(TAG,"22.没有麦克风/录音权限 sdkVersion = " + sdkVersion);
	            }else {
	        		Log.d(TAG,"22.已经有麦克风/录音权限 sdkVersion = " + sdkVersion);
	                bHas = true;
	            }

	        } catch (Exception ex) {
	            Log.d(TAG,"33.catch 没有麦克风/录音权限 sdkVersion = " + sdkVersion);
	        	ShowRecordPermissionTip(bRequestTip);
	        }
        }
        return bHas;
    }

	//提示到设置中开启录音权限
	protected void ShowRecordPermissionTip(boolean bRequestTip)
	{
		Log.d(TAG,"提示到设置中开启录音权限！");
		try {

			// Only the Toast depends on bRequestTip. The ShowRecordPermissionTip message goes to
			// the host on every call, so the host learns of the missing permission even when
			// nothing is shown.
			if(bRequestTip){
				mMainActivity.runOnUiThread(
					new Runnable() {
						@Override
						public void run() {
							Toast.makeText(activity, "请到设置-应用管理中开启此应用的\"麦克风\"权限", Toast.LENGTH_LONG).show();
						}
					}
				);

			}

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("FDes", "请求获得权限的回调,回调");
			
			InvokCallBackFunc("ShowRecordPermissionTip", jsonObject);
			
		}
		catch (Exception ex) {
			Log.e(TAG, ex.toString());
		}
	}
  
	//权限测试：尝试开始录音，判断是否真正进入录音状态
    protected boolean isVoicePermission() {
    	// A record that stays in RECORDSTATE_STOPPED after startRecording counts as denied, and
    	// any other state as granted. Every record that was created is released before returning.
    	boolean bHas = false;
    	AudioRecord record = null;
        try {
            // The probe records at 22050 Hz, mono, 16-bit PCM, using the minimum buffer size for
            // that format. If the constructor throws, there is no record to release and the catch
            // returns false; if startRecording throws, the catch releases the record.
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT));
            record.startRecording();
            int recordingState = record.getRecordingState();
            if (recordingState == AudioRecord.RECORDSTATE_STOPPED) {
            	Log.d(TAG,"判断android 6.0 以下，是否开启了麦克风权限 -- 没有开启");
                record.release();
            	bHas = false;
            } else {
                record.release();
                Log.d(TAG,"判断android 6.0 以下，是否开启了麦克风权限 -- 没有开启");
                bHas = true;
            }
        } catch (Exception ex) {
            Log.d(TAG,"catch 判断android 6.0 以下，是否开启了麦克风权限 -- 没有开启");
            Log.e(TAG, ex.toString());
            if (record != null) {
                record.release();
            }
            bHas = false;
        }
        return bHas;
    }

      /**
	 * 请求权限回调
	 */
	public void onMMRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Scans the reported permissions for RECORD_AUDIO, reading grantResults at the same index.
		// If RECORD_AUDIO is absent, including when both arrays are empty, no message is sent;
		// otherwise OnMicrophonePermissionCallBack carries whether it was granted.
		boolean bHasRecodeAudio = false; //true 有录音权限
		boolean bRecodeAudioIsGrant = false; //true 录音权限授权了
        for (int idx = 0; idx < permissions.length; idx++)
        {
			if(permissions[idx].equals(Manifest.permission.RECORD_AUDIO)){
				bHasRecodeAudio = true;
				if(grantResults[idx] == PackageManager.PERMISSION_GRANTED){
					bRecodeAudioIsGrant = true;
            		// Stops at the first granted RECORD_AUDIO entry. A denied entry lets the scan
            		// continue in case the permission appears again.
            		break;
				}
			}
        }

		if(bHasRecodeAudio){
			CallMicrophonePermissionCallBack(bRecodeAudioIsGrant);
		}
	}

	protected void CallMicrophonePermissionCallBack(boolean bRecodeAudioIsGrant)
	{
		try {

			// Only the log line differs by outcome. The host receives the same message name, with
			// bRecodeAudioIsGrant set to true or false.
			if(bRecodeAudioIsGrant){
				Log.d(TAG,"01.手动调用获取麦克风权限,授权成功！");
			}
			else {
				Log.d(TAG,"02.手动调用获取麦克风权限,授权失败！");
			}
			

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("FDes", "请求获得权限的回调,回调");
			jsonObject.put("bRecodeAudioIsGrant", bRecodeAudioIsGrant);

			InvokCallBackFunc("OnMicrophonePermissionCallBack", jsonObject);
			
		}
		catch (Exception ex) {
			Log.e(TAG, ex.toString());
		}
	}
}
