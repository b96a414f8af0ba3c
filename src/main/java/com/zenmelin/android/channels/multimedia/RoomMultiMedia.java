/*
 * Wraps a voice-chat engine context behind one lazily created instance, so callers can enter,
 * switch and leave rooms, share rooms, and control local and per-user audio. Each public method
 * other than getInstance logs under the shared ZenmeLin_MultiMedia tag. It then looks up the
 * engine context again from the activity held by LTBaseDataCollector and forwards to the context
 * itself or to its room, audio-control or room-manager object. The overloads that take no auth
 * buffer build one from the app id, media openid and key kept as static fields of
 * ZenmeLin_MultiMedia, so those fields must be set before those overloads are called. Engine enums
 * for mic permission, mic status and server audio routes are turned into small integer codes for
 * callers.
 */
package com.zenmelin.android.channels.multimedia;

import com.gme.TMG.ITMGContext;
import com.gme.av.sig.AuthBuffer;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;

import java.util.ArrayList;

public class RoomMultiMedia {
	/**
	 * Holds the single shared instance once getInstance has created it. The class keeps no other
	 * fields: every call reads its state from the engine context or from ZenmeLin_MultiMedia
	 * statics.
	 */
	private static RoomMultiMedia instance;
	public static RoomMultiMedia getInstance() {
		// Only the first call finds null and builds the object; every later call returns that same
		// reference.
		if (instance == null) {
			instance = new RoomMultiMedia();
		}
		return instance;
	}


	/**
	 * 进房间(本地生成权限)
	 * @param roomid
	 * @param roomType		房间类型
	 */
	public void EnterRoom(String roomid, int roomType) {
		Logs.d(ZenmeLin_MultiMedia.TAG, "EnterRoom...roomid=" + roomid);
		Logs.d(ZenmeLin_MultiMedia.TAG, "EnterRoom...openid=" + ZenmeLin_MultiMedia.mediaOpenid);
		// A locally built auth buffer needs the app id, so when it is empty the method only logs
		// and never calls the engine. A non-empty id that is not a decimal integer makes
		// Integer.parseInt throw NumberFormatException before any room call is made.
		if (!LTSDKUtils.isEmpty(ZenmeLin_MultiMedia.sdkAppId)) {
			// The buffer is built from this room id, the current media openid and the key. It is
			// generated again on every entry and never kept on this object.
			byte[] authBuffer = AuthBuffer.getInstance().genAuthBuffer(Integer.parseInt(ZenmeLin_MultiMedia.sdkAppId),
					roomid, ZenmeLin_MultiMedia.mediaOpenid, ZenmeLin_MultiMedia.key);
			ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).EnterRoom(roomid, roomType, authBuffer);
		} else {
			Logs.d(ZenmeLin_MultiMedia.TAG, "EnterRoom...Missing parameter");
		}
	}

	/**
	 * 进房间
	 * @param roomid
	 * @param roomType		房间类型
	 * @param authBuffer	权限ID
	 */
	public void EnterRoom(String roomid, int roomType, byte[] authBuffer) {
		Logs.d(ZenmeLin_MultiMedia.TAG, "EnterRoom...roomid=" + roomid);
		Logs.d(ZenmeLin_MultiMedia.TAG, "EnterRoom...openid=" + ZenmeLin_MultiMedia.mediaOpenid);
		// The app id is not used in this overload, but it is still checked. A module whose app id
		// was never set therefore skips room entry here too, even when a valid buffer is passed.
		if (!LTSDKUtils.isEmpty(ZenmeLin_MultiMedia.sdkAppId)) {
			// The caller's buffer goes to the engine unchanged, together with the room id and room
			// type.
			ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).EnterRoom(roomid, roomType, authBuffer);
		} else {
			Logs.d(ZenmeLin_MultiMedia.TAG, "EnterRoom...Missing parameter");
		}
	}

	/**
	 * 房间切换
	 * @param roomid
	 */
	public void SwitchRoom(String roomid) {
		Logs.d(ZenmeLin_MultiMedia.TAG, "SwitchRoom...roomid=" + roomid);
		// A switch is only attempted when the engine reports that a room has already been entered;
		// otherwise the method only logs. This path has no emptiness check on sdkAppId, so an
		// empty or non-numeric id makes Integer.parseInt throw NumberFormatException.
		if (ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).IsRoomEntered()){
			// A fresh buffer is built for the target room id, not the current one, because the
			// switch authenticates against the new room.
			byte[] authBuffer = AuthBuffer.getInstance().genAuthBuffer(Integer.parseInt(ZenmeLin_MultiMedia.sdkAppId),
					roomid, ZenmeLin_MultiMedia.mediaOpenid, ZenmeLin_MultiMedia.key);
			// The switch goes through the room object of the engine context rather than the
			// context itself.
			ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoom().SwitchRoom(roomid, authBuffer);
		} else {
			Logs.d(ZenmeLin_MultiMedia.TAG, "SwitchRoom...Did not enter room");
		}
	}

	/**
	 * 房间切换
	 * @param roomid
	 * @param authBuffer
	 */
	public void SwitchRoom(String roomid, byte[] authBuffer) {
		Logs.d(ZenmeLin_MultiMedia.TAG, "SwitchRoom...authBufferroomid=" + roomid);
		// This uses the same entered-room check as the other overload, but it trusts the supplied
		// buffer and needs no app id or key.
		if (ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).IsRoomEntered()){
			ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoom().SwitchRoom(roomid, authBuffer);
		} else {
			Logs.d(ZenmeLin_MultiMedia.TAG, "SwitchRoom...Did not enter room");
		}
	}



	/**
	 * 启动分享(权限)
	 * @param openid	游戏openid
	 */
	public int StartRoomSharing(String roomid, String openid, byte[] authBuffer) {
		Logs.d(ZenmeLin_MultiMedia.TAG, "StartRoomSharing...authBufferroomid=" + roomid +  "#openid=" + openid);
		// Returns the engine's result code unchanged; the buffer is passed through as given.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoom().StartRoomSharing(roomid, openid, authBuffer);
	}

	/**
	 * 启动分享
	 * @param openid	游戏openid
	 */
	public int StartRoomSharing(String roomid, String openid) {
		Logs.d(ZenmeLin_MultiMedia.TAG, "StartRoomSharing...roomid=" + roomid +  "#openid=" + openid);
		// Passes null as the auth buffer, leaving the engine to handle sharing without
		// caller-supplied authority.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoom().StartRoomSharing(roomid, openid, null);
	}

	/**
	 * 停止分享
	 */
	public int StopRoomSharing (){
		Logs.d(ZenmeLin_MultiMedia.TAG, "StopRoomSharing...");
		// Returns the engine's result code for ending the current room sharing.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoom().StopRoomSharing();
	}

	public int AddAudioBlackList (String openid){
		Logs.d(ZenmeLin_MultiMedia.TAG, "AddAudioBlackList...openid=" + openid);
		// Adds the given openid to the audio-control blacklist and returns the engine's result
		// code as is.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().AddAudioBlackList(openid);
	}

	public int RemoveAudioBlackList (String openid){
		Logs.d(ZenmeLin_MultiMedia.TAG, "RemoveAudioBlackList...openid=" + openid);
		// The reverse of AddAudioBlackList for the same openid, again returning the engine's code
		// directly.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().RemoveAudioBlackList(openid);
	}

	/**
	 * 退出房间
	 */
	public void ExitRoom (){
		Logs.d(ZenmeLin_MultiMedia.TAG, "ExitRoom...");
		// The exit goes to the context itself, not to its room object, and no result is returned.
		ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).ExitRoom();
	}

	/**
	 * 查询是否进过房间
	 * @return true/false
	 */
	public boolean IsRoomEntered (){
		Logs.d(ZenmeLin_MultiMedia.TAG, "IsRoomEntered...");
		// Used by both SwitchRoom overloads as their guard, so this query decides whether a switch
		// is attempted.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).IsRoomEntered();
	}

	/**
	 * 查询当前房间ID
	 */
	public String GetRoomID(){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetRoomID...");
		// Returns whatever room id the engine's room object reports.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoom().GetRoomID();
	}

	/**
	 * 查询是否授权麦克风
	 * @return 0：麦克风已授权/1：麦克风未授权/2：麦克风未确定/3：其他
	 */
	public int CheckMicPermission(){
		Logs.d(ZenmeLin_MultiMedia.TAG, "CheckMicPermission...");
		ITMGContext.ITMG_RECORD_PERMISSION micPermission = ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).CheckMicPermission();
		Logs.d(ZenmeLin_MultiMedia.TAG, "CheckMicPermission...micPermission=" + micPermission);
		// Maps granted to 0, denied to 1 and not determined to 2. The error value and any other
		// value, including null since == with null matches no branch, both return 3.
		if (micPermission == ITMGContext.ITMG_RECORD_PERMISSION.ITMG_PERMISSION_GRANTED) {
			return 0;
		} else if (micPermission == ITMGContext.ITMG_RECORD_PERMISSION.ITMG_PERMISSION_Denied) {
			return 1;
		} else if (micPermission == ITMGContext.ITMG_RECORD_PERMISSION.ITMG_PERMISSION_NotDetermined) {
			return 2;
		} else if (micPermission == ITMGContext.ITMG_RECORD_PERMISSION.ITMG_PERMISSION_ERROR) {
			return 3;
		} else {
			return 3;
		}
	}

	/**
	 * 查询麦克风是否可用
	 * @return 0：麦克风可用/1：麦克风未授权/2：麦克风不可用/3：其他
	 */
	public int CheckMic(){
		Logs.d(ZenmeLin_MultiMedia.TAG, "CheckMic...");
		ITMGContext.ITMG_CHECK_MIC_STATUS checkMic = ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).CheckMic();
		Logs.d(ZenmeLin_MultiMedia.TAG, "CheckMic...checkMic=" + checkMic);
		// Maps available to 0, not granted to 1 and invalid mic to 2. Not initialised, and any
		// other or null status, fall through to 3.
		if (checkMic == ITMGContext.ITMG_CHECK_MIC_STATUS.ITMG_CHECK_MIC_STATUS_AVAILABLE) {
			return 0;
		} else if (checkMic == ITMGContext.ITMG_CHECK_MIC_STATUS.ITMG_CHECK_MIC_STATUS_NO_GRANTED) {
			return 1;
		} else if (checkMic == ITMGContext.ITMG_CHECK_MIC_STATUS.ITMG_CHECK_MIC_STATUS_INVALID_MIC) {
			return 2;
		} else if (checkMic == ITMGContext.ITMG_CHECK_MIC_STATUS.ITMG_CHECK_MIC_STATUS_NOT_INIT) {
			return 3;
		} else {
			return 3;
		}
	}

	/**
	 * 获取当前语音通话模式
	 */
	public int GetRoomType (){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetRoomType...");
		// Returns the engine's room type as a raw int, without the mapping used by the mic checks.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoom().GetRoomType();
	}

	/**
	 * 设置语音通话模式
	 * @param roomType		房间类型
	 */
	public void ChangeRoomType (int roomType){
		Logs.d(ZenmeLin_MultiMedia.TAG, "ChangeRoomType...");
		// The room type int is forwarded as is; no range check is done here.
		ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoom().ChangeRoomType(roomType);
	}

	public int GetMicState (){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetMicState...");
		// Returns the engine's mic state int unmapped.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().GetMicState();
	}

	public void EnableMic (boolean enable){
		Logs.d(ZenmeLin_MultiMedia.TAG, "EnableMic...");
		// A single switch for the mic. The capture-device and audio-send toggles below set those
		// two states separately.
		ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().EnableMic(enable);
	}

	public boolean GetAudioCaptureDeviceState(){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetAudioCaptureDeviceState...");
		// Reports whether the capture device is enabled, as a boolean straight from the audio
		// control.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().IsAudioCaptureDeviceEnabled();
	}

	public void EnableAudioCaptureDevice (boolean enable){
		Logs.d(ZenmeLin_MultiMedia.TAG, "EnableAudioCaptureDevice...");
		ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().EnableAudioCaptureDevice(enable);
	}

	public boolean GetAudioSendEnabledState() {
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetAudioSendEnabledState...");
		// Reports only whether audio sending is enabled, which is a separate state from the
		// capture device.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().IsAudioSendEnabled();
	}

	public void EnableAudioSend (boolean enable){
		Logs.d(ZenmeLin_MultiMedia.TAG, "EnableAudioSend...");
		ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().EnableAudioSend(enable);
	}

	/**
	 * 查询当前麦克风级别
	 */
	public int GetMicLevel (){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetMicLevel...");
		// Returns the engine's current microphone level unchanged.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().GetMicLevel();
	}

	/**
	 * 查询当前说话级别
	 */
	public int GetSendStreamLevel (){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetSendStreamLevel...");
		// Returns the level of the outgoing stream as the engine measures it.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().GetSendStreamLevel();
	}

	/**
	 * 调节麦克风音量
	 * @param volume
	 */
	public void SetMicVolume (int volume){
		Logs.d(ZenmeLin_MultiMedia.TAG, "SetMicVolume...");
		// The volume is passed on without clamping, so any range limits are left to the engine.
		ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().SetMicVolume(volume);
	}

	/**
	 * 获得麦克风音量
	 */
	public int  GetMicVolume(){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetMicVolume...");
		// Reads back the mic volume from the engine rather than from a cached value.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().GetMicVolume();
	}

	/**
	 * 调节扬声器
	 * @param enable
	 */
	public void EnableSpeaker (boolean enable){
		Logs.d(ZenmeLin_MultiMedia.TAG, "EnableSpeaker...");
		// Enables or disables the speaker through the audio control; nothing is returned to the
		// caller.
		ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().EnableSpeaker(enable);
	}

	/**
	 * 获取扬声器状态
	 */
	public int GetSpeakerState (){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetSpeakerState...");
		// The speaker state int comes from the engine without mapping.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().GetSpeakerState();
	}

	public void EnableAudioPlayDevice (boolean enable){
		Logs.d(ZenmeLin_MultiMedia.TAG, "EnableAudioPlayDevice...");
		// Toggles the playback device, which is distinct from the audio-receive switch below.
		ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().EnableAudioPlayDevice(enable);
	}

	public boolean GetAudioPlayDeviceState(){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetAudioPlayDeviceState...");
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().IsAudioPlayDeviceEnabled();
	}

	public void EnableAudioRecv (boolean enable){
		Logs.d(ZenmeLin_MultiMedia.TAG, "EnableAudioRecv...");
		ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().EnableAudioRecv(enable);
	}

	public boolean GetAudioRecvState(){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetAudioRecvState...");
		// Returns the engine's receive flag as a boolean.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().IsAudioRecvEnabled();
	}

	/**
	 * 查询扬声器音量级别
	 */
	public int GetSpeakerLevel(){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetSpeakerLevel...");
		// Returns the engine's overall speaker level unchanged.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().GetSpeakerLevel();
	}

	/**
	 * 查询指定主播的说话级别
	 */
	public int GetRecvStreamLevel(String openid){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetRecvStreamLevel...");
		// The level is for the stream received from the given openid; the openid is not converted
		// here, unlike in the route methods.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().GetRecvStreamLevel(openid);
	}

	/**
	 * 调节扬声器音量
	 * @param volume
	 */
	public void SetSpeakerVolume(int volume){
		Logs.d(ZenmeLin_MultiMedia.TAG, "SetSpeakerVolume...");
		// The speaker volume is forwarded without a range check.
		ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().SetSpeakerVolume(volume);
	}

	/**
	 * 获取当前设置的扬声器音量
	 */
	public int GetSpeakerVolume(){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetSpeakerVolume...");
		// Reads back the current speaker volume from the engine.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().GetSpeakerVolume();
	}

	public void EnableLoopBack (boolean enable){
		Logs.d(ZenmeLin_MultiMedia.TAG, "EnableLoopBack...");
		// Forwards the loop-back switch to the audio control and returns nothing.
		ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().EnableLoopBack(enable);
	}

	public void SetRangeAudioTeamID(int teamid){
		Logs.d(ZenmeLin_MultiMedia.TAG, "SetRangeAudioTeamID...");
		// The engine's result code is only logged; callers of this void method cannot see whether
		// setting the team id succeeded.
		int setRangeAudioTeamID = ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).SetRangeAudioTeamID(teamid);
		Logs.d(ZenmeLin_MultiMedia.TAG, "SetRangeAudioTeamID..." + setRangeAudioTeamID);
	}

	// 0:全世界范围 1:仅小队
	public void SetRangeAudioMode(int rangeAudioMode){
		Logs.d(ZenmeLin_MultiMedia.TAG, "SetRangeAudioMode...");
		// Only 0 and 1 are accepted: 0 selects world mode and 1 team mode. Any other value, for
		// example 2, is logged as an error and the engine is not called.
		if (rangeAudioMode == 0) {
			int setRangeAudioMode = ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).SetRangeAudioMode(ITMGContext.ITMG_RANGE_AUDIO_MODE.ITMG_RANGE_AUDIO_MODE_WORLD);
			Logs.d(ZenmeLin_MultiMedia.TAG, "SetRangeAudioMode..." + setRangeAudioMode);
		} else if (rangeAudioMode == 1) {
			int setRangeAudioMode = ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).SetRangeAudioMode(ITMGContext.ITMG_RANGE_AUDIO_MODE.ITMG_RANGE_AUDIO_MODE_TEAM);
			Logs.d(ZenmeLin_MultiMedia.TAG, "SetRangeAudioMode..." + setRangeAudioMode);
		} else {
			Logs.d(ZenmeLin_MultiMedia.TAG, "SetRangeAudioMode...rangeAudioMode error");
		}
	}

	public void UpdateAudioRecvRange (int range){
		Logs.d(ZenmeLin_MultiMedia.TAG, "UpdateAudioRecvRange...");
		// The result code is logged but not returned, as with the team id.
		int updateAudioRecvRange = ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoom().UpdateAudioRecvRange(range);
		Logs.d(ZenmeLin_MultiMedia.TAG, "UpdateAudioRecvRange..." + updateAudioRecvRange);
	}

	public void UpdateSelfPosition (int[] pos, float[] forward, float[] right, float[] up){
		Logs.d(ZenmeLin_MultiMedia.TAG, "UpdateSelfPosition...");
		// All four arrays are handed to the engine's room object as given; their lengths are not
		// checked here.
		ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoom().UpdateSelfPosition(pos, forward, right, up);
	}

	public void InitSpatializer(String modelpath){
		Logs.d(ZenmeLin_MultiMedia.TAG, "InitSpatializer...modelPath=" + modelpath);
		// The model path goes to the audio control, and the returned code is only logged.
		int initSpatializer = ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().InitSpatializer(modelpath);
		Logs.d(ZenmeLin_MultiMedia.TAG, "InitSpatializer..." + initSpatializer);
	}

	public void EnableSpatializer(boolean enable, boolean applyToTeam){
		Logs.d(ZenmeLin_MultiMedia.TAG, "EnableSpatializer...");
		// The enable flag and the team flag are passed together in one call, and the result is
		// only logged.
		int enableSpatializer = ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().EnableSpatializer(enable, applyToTeam);
		Logs.d(ZenmeLin_MultiMedia.TAG, "InitSpatializer..." + enableSpatializer);
	}

	public boolean IsEnableSpatializer(){
		Logs.d(ZenmeLin_MultiMedia.TAG, "IsEnableSpatializer...");
		// Returns the engine's current spatializer flag.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetAudioCtrl().IsEnableSpatializer();
	}


	//设置音频允许名单或禁止名单
	public int SetServerAudioRoute(int sendRouteType,
								   ArrayList<String> openIDforSend,
								   int recvRouteType,
								   ArrayList<String> openIDforRecv) {
		Logs.d(ZenmeLin_MultiMedia.TAG, "SetServerAudioRoute...");

		ArrayList<String> newOpenIDforSend = openIDforSend;
		ArrayList<String> newOpenIDforRecv = openIDforRecv;
		// When openIdIsNumber is set, both lists pass through PttMultiMedia.reductionUserList
		// before reaching the engine. Otherwise the caller's own list objects are used as they
		// are.
		if (ZenmeLin_MultiMedia.openIdIsNumber) {
			newOpenIDforSend = PttMultiMedia.getInstance().reductionUserList(openIDforSend);
			newOpenIDforRecv = PttMultiMedia.getInstance().reductionUserList(openIDforRecv);
		}

		// The int route types are turned into engine enums by their valueOf(int). The same
		// conversion runs again for the real request below.
		Logs.d(ZenmeLin_MultiMedia.TAG, "SetServerAudioRoute...ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE=" + ITMGContext.ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE.valueOf(sendRouteType));
		Logs.d(ZenmeLin_MultiMedia.TAG, "SetServerAudioRoute...newOpenIDforSend=" + newOpenIDforSend);
		Logs.d(ZenmeLin_MultiMedia.TAG, "SetServerAudioRoute...ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE=" + ITMGContext.ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE.valueOf(recvRouteType));
		Logs.d(ZenmeLin_MultiMedia.TAG, "SetServerAudioRoute...newOpenIDforRecv=" + newOpenIDforRecv);

		//增加允许名单或增加禁止名单
		int serverAudioRoute = ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoom().SetServerAudioRoute(
				ITMGContext.ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE.valueOf(sendRouteType),
				newOpenIDforSend,
				ITMGContext.ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE.valueOf(recvRouteType),
				newOpenIDforRecv);
		// The engine's result code is both logged and returned.
		Logs.d(ZenmeLin_MultiMedia.TAG, "SetServerAudioRoute..." + serverAudioRoute);
		return serverAudioRoute;
	}

	//获取音频允许名单或禁止名单，0表示查询失败
	public int GetSendAudioRoute(int routeType, ArrayList<String> openIDList){
		Logs.d(ZenmeLin_MultiMedia.TAG, "GetSendAudioRoute...");
		// Route starts at 0. A routeType other than 1 or 2, or an engine value that matches no
		// branch, therefore returns 0, the same code as a failed query.
		int Route = 0;

		//转换列表
		ArrayList<String> newOpenIDList = openIDList;
		// The list gets the same optional conversion as in SetServerAudioRoute, so both methods
		// pass the engine openids in the same form.
		if (ZenmeLin_MultiMedia.openIdIsNumber) {
			newOpenIDList = PttMultiMedia.getInstance().reductionUserList(openIDList);
		}

		//查询允许名单或禁止名单[routeType 1:查询发送 2:查询接收]
		if (routeType == 1) {
			ITMGContext.ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE sendRouteType = ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).
					GetRoom().GetCurrentSendAudioRoute(newOpenIDList);
			Logs.d(ZenmeLin_MultiMedia.TAG, "GetCurrentSendAudioRoute...type=" + sendRouteType);

			// For sending: not to anyone gives 1, to all gives 2, blacklist 3, whitelist 4, and
			// inquire error 0. For example, an engine result of AUDIO_ROUTE_SEND_WHITE_LIST
			// returns 4.
			if (ITMGContext.ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE.AUDIO_ROUTE_NOT_SEND_TO_ANYONE == sendRouteType) {
				Route = 1;
			} else if (ITMGContext.ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE.AUDIO_ROUTE_SEND_TO_ALL == sendRouteType) {
				Route = 2;
			} else if (ITMGContext.ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE.AUDIO_ROUTE_SEND_BLACK_LIST == sendRouteType) {
				Route = 3;
			} else if (ITMGContext.ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE.AUDIO_ROUTE_SEND_WHITE_LIST == sendRouteType) {
				Route = 4;
			} else if (ITMGContext.ITMG_SERVER_AUDIO_ROUTE_SEND_TYPE.AUDIO_ROUTE_SEND_INQUIRE_ERROR == sendRouteType) {
				Route = 0;
			}
		} else if (routeType == 2) {
			ITMGContext.ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE recvRouteType = ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).
					GetRoom().GetCurrentRecvAudioRoute(newOpenIDList);
			Logs.d(ZenmeLin_MultiMedia.TAG, "GetCurrentSendAudioRoute...type=" + recvRouteType);

			// The receive side uses the same codes as sending: not from anyone 1, from all 2,
			// blacklist 3, whitelist 4, error 0.
			if (ITMGContext.ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE.AUDIO_ROUTE_NOT_RECV_FROM_ANYONE == recvRouteType) {
				Route = 1;
			} else if (ITMGContext.ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE.AUDIO_ROUTE_RECV_FROM_ALL == recvRouteType) {
				Route = 2;
			} else if (ITMGContext.ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE.AUDIO_ROUTE_RECV_BLACK_LIST == recvRouteType) {
				Route = 3;
			} else if (ITMGContext.ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE.AUDIO_ROUTE_RECV_WHITE_LIST == recvRouteType) {
				Route = 4;
			} else if (ITMGContext.ITMG_SERVER_AUDIO_ROUTE_RECV_TYPE.AUDIO_ROUTE_RECV_INQUIRE_ERROR == recvRouteType) {
				Route = 0;
			}
		}

		// Only the type code is returned to the caller.
		return Route;
	}



	public int SetRecvMixStreamCount(int count){
		Logs.d(ZenmeLin_MultiMedia.TAG, "SetRecvMixStreamCount...count=" + count);
		// The count is forwarded without checking, and the engine's result code is returned.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).SetRecvMixStreamCount(count);
	}

	public int RoomManagerEnableMic (boolean enable, String openid){
		Logs.d(ZenmeLin_MultiMedia.TAG, "RoomManagerEnableMic");
		// Calls the room manager for the given target openid, returning the engine's result code
		// unchanged.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoomManager().EnableMic(enable, openid);
	}

	public int RoomManagerEnableAudioSend (boolean enable, String openid){
		Logs.d(ZenmeLin_MultiMedia.TAG, "RoomManagerEnableAudioSend");
		// Room-manager counterpart of EnableAudioSend, aimed at the given openid.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoomManager().EnableAudioSend(enable, openid);
	}

	public int RoomManagerEnableAudioCaptureDevice (boolean enable, String openid){
		Logs.d(ZenmeLin_MultiMedia.TAG, "RoomManagerEnableAudioCaptureDevice");
		// Room-manager toggle of the capture device for the given openid; the engine's code is
		// returned as is.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoomManager().EnableAudioCaptureDevice(enable, openid);
	}

	public int RoomManagerEnableSpeaker (boolean enable, String openid){
		Logs.d(ZenmeLin_MultiMedia.TAG, "RoomManagerEnableSpeaker");
		// Room-manager toggle of the speaker for the given openid, returning the engine's code
		// directly.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoomManager().EnableSpeaker(enable, openid);
	}

	public int RoomManagerEnableAudioRecv (boolean enable, String openid){
		Logs.d(ZenmeLin_MultiMedia.TAG, "RoomManagerEnableAudioRecv");
		// Room-manager toggle of audio receive for the given openid, returning the engine's code
		// directly.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoomManager().EnableAudioRecv(enable, openid);
	}

	public int RoomManagerEnableAudioPlayDevice (boolean enable, String openid){
		Logs.d(ZenmeLin_MultiMedia.TAG, "RoomManagerEnableAudioPlayDevice");
		// Room-manager toggle of the playback device for the given openid, returning the engine's
		// code directly.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoomManager().EnableAudioPlayDevice(enable, openid);
	}

	public int RoomManagerGetMicState (String openid){
		Logs.d(ZenmeLin_MultiMedia.TAG, "RoomManagerGetMicState");
		// Returns the mic state the room manager reports for the given openid, without mapping.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoomManager().GetMicState(openid);
	}

	public int RoomManagerGetSpeakerState (String openid){
		Logs.d(ZenmeLin_MultiMedia.TAG, "RoomManagerGetSpeakerState");
		// Returns the speaker state the room manager reports for the given openid, without
		// mapping.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoomManager().GetSpeakerState(openid);
	}

	public int RoomManagerForbidUserOperation (boolean enable, String openid){
		Logs.d(ZenmeLin_MultiMedia.TAG, "RoomManagerForbidUserOperation");
		// The enable flag and openid go straight to the room manager's ForbidUserOperation, and
		// its result code is returned.
		return ITMGContext.GetInstance(LTBaseDataCollector.getInstance().getmActivity()).GetRoomManager().ForbidUserOperation(enable, openid);
	}
}
