/*
 * Drives the voice features from the game's calls on ZenmelinSDKHelper and from direct calls on
 * the ZenmeLin_MultiMedia singleton. Outcomes are checked through the JSON messages the game
 * receives (read with voice and last), return values, native callbacks and log lines. Each test
 * first sets a role, then uses enter, record and advance. Asynchronous results arrive only after
 * the test clock moves, so durations such as voiceDuration are measured in that clock time.
 * Microphone access comes either from mic, which grants it outright, or from grant and deny, which
 * answer a pending request.
 */
package com.evrivel.ue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.gme.TMG.ITMGContext;
import com.gme.av.sig.AuthBuffer;
import com.zenmelin.android.channels.multimedia.PttMultiMedia;
import com.zenmelin.android.channels.multimedia.ZenmeLin_MultiMedia;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The voice jobs (rooms, audio controls, voice messages, the channel's own calls for the SDK) from the game's calls on
 * ZenmelinSDKHelper, through MulitMediaHelper, the LT SDK stand-in and the voice channel, to the GME stand-in.
 */
public class VoiceJobsTest extends GameTestBase {
	/**
	 * Used only for the buffers the tests build themselves to check that a buffer for the wrong
	 * room is refused.
	 */
	private static final int APP_ID = 1400000001;

	/** The game gives its role; the SDK starts the voice channel with the player id as open id. */
	private void role(String playerId)
	{
		// Only the player id varies between tests; all other role fields are fixed.
		ZenmelinSDKHelper.setGameRole("1", playerId, "Hero", "s1", "Server 1", "10", "0");
		idle();
	}

	private void enter(String roomId)
	{
		// advance(100) lets the asynchronous room messages arrive before the caller asserts on
		// them.
		ZenmelinSDKHelper.LTBaseMultiMediaEnterRoom(roomId, 1);
		advance(100);
	}

	private void mic()
	{
		// Grants RECORD_AUDIO on the application's shadow, so later checks pass without showing a
		// request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
	}

	private JSONObject last(String fname) throws Exception
	{
		// Returns the newest of the messages voice finds for fname, or null when none arrived. A
		// caller's getInt or getString on that null throws NullPointerException.
		List<JSONObject> found = voice(fname);
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	/** Records a voice message of ms of clock time with streaming recognition; its success message. */
	private JSONObject record(long ms) throws Exception
	{
		// The recording lasts exactly the advance between start and stop, so record(300) reports
		// voiceDuration 300. The advance(100) after stop lets the success message arrive.
		ZenmelinSDKHelper.LTBaseStartRecordingWithStreamingRecognition();
		advance(ms);
		ZenmelinSDKHelper.LTBaseStopRecording();
		advance(100);
		return last("Code_Ptt_StreamingRecognition_Success");
	}

	private static int ltCodes(List<String> logs, int code)
	{
		// Counts log lines equal to the whole text, so code 13 matches "…code=13" but not
		// "…code=130".
		return (int) logs.stream().filter(("LTBaseMultiMediaCallBack Success code=" + code)::equals).count();
	}

	@Test
	public void enterRoomNeedsABufferForThatRoom() throws Exception
	{
		role("hero7");
		// A buffer made for room "other" is used to enter "r1". The entry must fail with a
		// non-zero ErroCode and leave no room entered.
		byte[] otherRoom = AuthBuffer.getInstance().genAuthBuffer(APP_ID, "other", "hero7", "placeholder-gme-key");
		ZenmeLin_MultiMedia.getInstance().LTBaseMultiMediaEnterRoom("r1", 1, otherRoom);
		advance(100);
		assertNotEquals(0, last("Code_Room_EnterRoom_Fail").getInt("ErroCode"));
		assertFalse(ZenmelinSDKHelper.LTBaseMultiMediaIsRoomEntered());

		// Going through ZenmelinSDKHelper, the same room is entered successfully, and the role's
		// player id comes back as OpenId.
		enter("r1");
		assertEquals("hero7", last("Code_Room_EnterRoom_Success").getString("OpenId"));
		assertTrue(ZenmelinSDKHelper.LTBaseMultiMediaIsRoomEntered());
		assertTrue(last("OnLTBaseMultiMediaIsRoomEntered").getBoolean("bValue"));
		assertEquals("r1", ZenmelinSDKHelper.LTBaseMultiMediaGetRoomID());
	}

	@Test
	public void memberListGetsNumericOpenIdsLess10000() throws Exception
	{
		role("42");
		enter("r1");
		// For the numeric id 42 the member list and GetCurIdentifierMember both show 42, with one
		// id per line and each line ending in \n. channelRoomCallsForTheSdk shows the channel's
		// open id for the same player as 10042.
		assertEquals("[\"42\"]", last("Code_Room_UserRoom_Enter").getJSONArray("user_list").toString());
		assertEquals("42\n", ZenmelinSDKHelper.GetCurIdentifierMember());
		assertEquals("42", last("Code_Room_EnterRoom_Success").getString("OpenId"));
	}

	@Test
	public void exitRoomClearsTheMemberList() throws Exception
	{
		role("hero7");
		enter("r1");
		ZenmelinSDKHelper.LTBaseMultiMediaExitRoom();
		advance(100);
		assertEquals(1, voice("Code_Room_ExitRoom_Success").size());
		// The exit message lists the member who left, and afterwards GetCurIdentifierMember is an
		// empty string.
		assertEquals("[\"hero7\"]", last("Code_Room_UserRoom_Exit").getJSONArray("user_list").toString());
		assertEquals("", ZenmelinSDKHelper.GetCurIdentifierMember());
		assertFalse(ZenmelinSDKHelper.LTBaseMultiMediaIsRoomEntered());
	}

	@Test
	public void changeRoomType() throws Exception
	{
		role("hero7");
		enter("r1");
		// Type 3 must agree in three places: the change message, the getter's return value and the
		// OnLTBaseMultiMediaGetRoomType message.
		ZenmelinSDKHelper.LTBaseMultiMediaChangeRoomType(3);
		advance(100);
		assertEquals(3, last("Code_Room_ChangeRoomType_Complete").getInt("new_room_type"));
		assertEquals(3, ZenmelinSDKHelper.LTBaseMultiMediaGetRoomType());
		assertEquals(3, last("OnLTBaseMultiMediaGetRoomType").getInt("iValue"));
	}

	@Test
	public void eventsWaitWhileTheGameIsPaused() throws Exception
	{
		role("hero7");
		// While the game is paused the entry's success message is held back. After onResume and
		// advance it arrives exactly once.
		ZenmelinSDKHelper.onPause();
		enter("r1");
		assertEquals(0, voice("Code_Room_EnterRoom_Success").size());
		ZenmelinSDKHelper.onResume();
		advance(100);
		assertEquals(1, voice("Code_Room_EnterRoom_Success").size());
	}

	@Test
	public void switchRoomNeedsABufferForTheNewRoom() throws Exception
	{
		role("hero7");
		enter("r1");
		ZenmelinSDKHelper.LTBaseMultiMediaSwitchRoom("r2");
		advance(100);
		// Both outcomes arrive as Code_Room_SwitchRoom_Success and differ only in Result. It is 0
		// for r2, and non-zero when a buffer built for r2 is used to switch to r3, which leaves
		// the room at r2.
		assertEquals(0, last("Code_Room_SwitchRoom_Success").getInt("Result"));
		assertEquals("r2", ZenmelinSDKHelper.LTBaseMultiMediaGetRoomID());

		byte[] wrong = AuthBuffer.getInstance().genAuthBuffer(APP_ID, "r2", "hero7", "placeholder-gme-key");
		ZenmeLin_MultiMedia.getInstance().LTBaseMultiMediaSwitchRoom("r3", wrong);
		advance(100);
		assertNotEquals(0, last("Code_Room_SwitchRoom_Success").getInt("Result"));
		assertEquals("r2", ZenmelinSDKHelper.LTBaseMultiMediaGetRoomID());
	}

	@Test
	public void audioControlsKeepWhatIsSet() throws Exception
	{
		role("hero7");
		mic();
		enter("r1");
		ZenmelinSDKHelper.LTBaseMultiMediaEnableMic(true);
		ZenmelinSDKHelper.LTBaseMultiMediaEnableSpeaker(true);
		// The room speaker volume (150) and the Ptt speaker volume (70) are separate settings, and
		// both read back unchanged.
		ZenmelinSDKHelper.LTBaseMultiMediaSetSpeakerVolume(150);
		ZenmelinSDKHelper.LTBaseMultiMediaSetMicVolume(60);
		ZenmelinSDKHelper.LTBasePttSetSpeakerVolume(70);
		advance(100);
		assertEquals(1, ZenmelinSDKHelper.LTBaseMultiMediaGetMicState());
		assertEquals("[\"hero7\"]", last("Code_Room_UserRoom_Has_Audio").getJSONArray("user_list").toString());
		assertEquals(1, ZenmelinSDKHelper.LTBaseMultiMediaGetSpeakerState());
		assertEquals(150, ZenmelinSDKHelper.LTBaseMultiMediaGetSpeakerVolume());
		assertEquals(70, ZenmelinSDKHelper.LTBasePttGetSpeakerVolume());
		// The mic volume comes only as a message, the return value is fixed.
		assertEquals(123, ZenmelinSDKHelper.LTBaseMultiMediaGetMicVolume());
		// idle delivers the queued message carrying the mic volume 60 that was actually set. Index
		// 1 of lastNative is the param argument of nativeOnMultiMediaCallback, which holds the
		// message's JSON text.
		idle();
		assertEquals(60, last("OnLTBaseMultiMediaGetMicVolume").getInt("iValue"));
		JSONObject message = new JSONObject((String) lastNative("nativeOnMultiMediaCallback")[1]);
		assertEquals("OnLTBaseMultiMediaGetMicVolume", message.getString("FName"));
		assertEquals(0, message.getInt("InvokMark"));

		// Switching audio sending off also drops the mic state to 0 and produces exactly one
		// No_Audio message.
		ZenmelinSDKHelper.LTBaseMultiMediaEnableAudioSend(false);
		advance(100);
		assertFalse(ZenmelinSDKHelper.LTBaseMultiMediaGetAudioSendEnabledState());
		assertEquals(0, ZenmelinSDKHelper.LTBaseMultiMediaGetMicState());
		assertEquals(1, voice("Code_Room_UserRoom_No_Audio").size());
	}

	@Test
	public void voiceMessageIsRecordedUploadedAndPlayed() throws Exception
	{
		role("hero7");
		mic();
		ZenmelinSDKHelper.LTBaseStartRecordingWithStreamingRecognition();
		// Worked timing: 1000 ms recording, 700 ms paused, 500 ms recording gives voiceDuration
		// 1500, so the paused time is not counted.
		advance(1000);
		ZenmelinSDKHelper.LTBasePauseRecording();
		advance(700);
		ZenmelinSDKHelper.LTBaseResumeRecording();
		advance(500);
		ZenmelinSDKHelper.LTBaseStopRecording();
		advance(100);
		JSONObject recorded = last("Code_Ptt_StreamingRecognition_Success");
		String fileId = recorded.getString("playUrl");
		assertTrue(fileId.contains("/"));
		// The local file is named after the last path segment of playUrl plus .ptt, so a playUrl
		// ending in /abc gives a filePath ending in /abc.ptt.
		assertTrue(recorded.getString("filePath").endsWith("/" + fileId.substring(fileId.lastIndexOf('/') + 1) + ".ptt"));
		assertTrue(new File(recorded.getString("filePath")).isFile());
		assertEquals(1500, recorded.getInt("voiceDuration"));
		assertEquals(fileId, ZenmelinSDKHelper.GetCurPlayUrl());

		ZenmelinSDKHelper.LTBasePlayRecordedFile(fileId);
		// Playback of the 1500 ms message reports no success after 1000 ms and one success after
		// 1600 ms. The success therefore arrives between those times, in line with the message's
		// length.
		advance(1000);
		assertEquals(0, voice("Code_Ptt_Play_Success").size());
		advance(600);
		assertEquals(1, voice("Code_Ptt_Play_Success").size());
	}

	@Test
	public void voiceMessagePlaysWithItsVoiceTypeAfterADownload() throws Exception
	{
		role("hero7");
		mic();
		JSONObject recorded = record(300);
		String fileId = recorded.getString("playUrl");
		File local = new File(recorded.getString("filePath"));
		// Deleting the local copy makes the play call fetch it again; the file is back afterwards.
		assertTrue(local.delete());

		ZenmelinSDKHelper.LTBasePlayRecordedFileVoice(fileId, 3);
		advance(500);
		assertTrue(local.isFile());
		assertEquals(1, voice("Code_Ptt_Play_Success").size());
		// The first GME log line carries voiceType=3. The plain playback below logs voiceType=0,
		// so a voice type does not carry over to later playbacks.
		assertTrue(logs("GME").get(0).endsWith("voiceType=3"));

		// a plain playback after it, also after a download, has no voice type
		assertTrue(local.delete());
		ZenmelinSDKHelper.LTBasePlayRecordedFile(fileId);
		advance(500);
		assertEquals(2, voice("Code_Ptt_Play_Success").size());
		assertTrue(logs("GME").get(1).endsWith("voiceType=0"));
	}

	@Test
	public void recordingAsksForTheMicFirst() throws Exception
	{
		role("hero7");
		grant();
		ZenmelinSDKHelper.LTBaseStartRecordingWithStreamingRecognition();
		// Instead of starting, the recording asks for the mic with request code 31001.
		assertEquals(31001, shadowOf(activity).getLastRequestedPermission().requestCode);
		// the request waits for the user's answer
		assertFalse(logs("LTBaseSDK").contains("onRequestPermissionsResult [31001, [], []]"));
		// Answering that request is reported to the game as OnMicrophonePermissionCallBack with
		// bRecodeAudioIsGrant true, after which a 300 ms recording works.
		grant();
		assertTrue(last("OnMicrophonePermissionCallBack").getBoolean("bRecodeAudioIsGrant"));
		assertEquals(300, record(300).getInt("voiceDuration"));
	}

	@Test
	public void gameThreadModeAsksForTheMicOnTheUiThread() throws Exception
	{
		role("hero7");
		grant();
		// isGameThread is private, so it is set by reflection on the singleton. It then stays set
		// on that instance.
		Field gameThread = ZenmeLin_MultiMedia.class.getDeclaredField("isGameThread");
		gameThread.setAccessible(true);
		gameThread.set(ZenmeLin_MultiMedia.getInstance(), true);
		// The call comes from a thread without a looper, and idle then runs what it handed to the
		// main looper. After a denial, the second call leads to a dialog whose positive button
		// opens the app's settings.
		onGameThread(() -> ZenmelinSDKHelper.LTBaseMultiMediaEnableMic(true));
		idle();
		deny();
		onGameThread(() -> ZenmelinSDKHelper.LTBaseMultiMediaEnableMic(true));
		idle();
		tap(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	/** Calls as the engine's game thread does: a thread without a looper. */
	private static void onGameThread(Runnable call) throws Exception
	{
		// A one-slot array lets the lambda keep the exception, and join makes that write visible
		// before it is read. It is rethrown as an AssertionError so that the test fails with the
		// game thread's exception as the cause.
		Throwable[] thrown = new Throwable[1];
		Thread game = new Thread(call);
		game.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
		game.start();
		game.join();
		if (thrown[0] != null) {
			throw new AssertionError(thrown[0]);
		}
	}

	@Test
	public void deniedMicLeadsToTheSettings() throws Exception
	{
		role("hero7");
		grant();
		ZenmelinSDKHelper.LTBaseStartRecordingWithStreamingRecognition();
		// The denial reaches the game as false. A second start then shows a dialog, and its
		// positive button opens the app details settings for this package's URI.
		deny();
		assertFalse(last("OnMicrophonePermissionCallBack").getBoolean("bRecodeAudioIsGrant"));
		ZenmelinSDKHelper.LTBaseStartRecordingWithStreamingRecognition();
		tap(DialogInterface.BUTTON_POSITIVE);
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals("package:" + activity.getPackageName(), settings.getDataString());
		// No recording was started, so stopping produces no success message.
		ZenmelinSDKHelper.LTBaseStopRecording();
		advance(100);
		assertEquals(0, voice("Code_Ptt_StreamingRecognition_Success").size());
	}

	@Test
	public void spatializerStartsFromTheShippedModel()
	{
		role("hero7");
		ZenmelinSDKHelper.LTBaseMultiMediaEnableSpatializer(true, false);
		// Enabling before LTBaseMultiMediaInitSpatializer has no effect; after init the same call
		// turns the spatializer on.
		assertFalse(ZenmelinSDKHelper.LTBaseMultiMediaIsEnableSpatializer());
		ZenmelinSDKHelper.LTBaseMultiMediaInitSpatializer();
		ZenmelinSDKHelper.LTBaseMultiMediaEnableSpatializer(true, false);
		assertTrue(ZenmelinSDKHelper.LTBaseMultiMediaIsEnableSpatializer());
	}

	@Test
	public void channelRecordingCallsForTheSdk() throws Exception
	{
		role("hero7");
		mic();
		ZenmeLin_MultiMedia channel = ZenmeLin_MultiMedia.getInstance();
		channel.StartRecording();
		advance(400);
		channel.StopRecording();
		advance(100);
		List<String> game = logs(MulitMediaHelper.TAG);
		// The channel's own start and stop produce exactly one LT success line with code 1.
		assertEquals(1, ltCodes(game, 1));

		channel.LTVoiceSpeechToText("ignored");
		channel.LTVoiceSpeechToText("ptt/1/abc", "cmn-Hans-CN", "en-US");
		advance(100);
		// Each of the two LTVoiceSpeechToText overloads produces one code 13 line, two in total.
		assertEquals(2, ltCodes(logs(MulitMediaHelper.TAG), 13));

		channel.SetMaxMessageLength(1000);
		// SetMaxMessageLength(1000) caps a 3000 ms recording at 1000.
		assertEquals(1000, record(3000).getInt("voiceDuration"));
	}

	@Test
	public void channelRoomCallsForTheSdk() throws Exception
	{
		role("42");
		ZenmeLin_MultiMedia channel = ZenmeLin_MultiMedia.getInstance();
		// Before any room is entered the route setter fails and the getter returns 0. After entry
		// the setter returns 0 and the getter returns 3.
		assertNotEquals(0, channel.LTBaseMultiMediaSetServerAudioRoute(2, new ArrayList<>(Arrays.asList("7")), 1, null));
		assertEquals(0, channel.LTBaseMultiMediaGetServerAudioRoute(1, new ArrayList<String>()));
		enter("r1");
		// The channel's open id is the player id plus 10000: 42 becomes 10042.
		assertEquals("10042", channel.LTBaseMultiMediaGetGMEOpenId());
		assertEquals(0, channel.LTBaseMultiMediaSetServerAudioRoute(2, new ArrayList<>(Arrays.asList("7")), 1, null));
		assertEquals(3, channel.LTBaseMultiMediaGetServerAudioRoute(1, new ArrayList<String>()));
		// numeric ids beyond int range
		channel.LTBaseMultiMediaSetServerAudioRoute(2, new ArrayList<>(Arrays.asList("3000000000")), 1, null);
		// 3000000000 is above the int maximum 2147483647, yet it becomes 3000000000 + 10000 =
		// 3000010000, so the shift works beyond int range.
		assertTrue(logs(ZenmeLin_MultiMedia.TAG).contains("SetServerAudioRoute...newOpenIDforSend=[3000010000]"));

		// The room manager calls accept 42, the only member, and fail for 43, who is not in the
		// room.
		assertEquals(0, channel.LTBaseMultiMediaRoomManagerEnableSpeaker(true, "42"));
		assertEquals(1, channel.LTBaseMultiMediaRoomManagerGetSpeakerState("42"));
		assertEquals(0, channel.LTBaseMultiMediaRoomManagerGetMicState("42"));
		assertNotEquals(0, channel.LTBaseMultiMediaRoomManagerEnableMic(true, "43"));

		// Adding an id already on the black list, or removing one not on it, returns non-zero.
		assertEquals(0, ZenmelinSDKHelper.LTBaseMultiMediaAddAudioBlackList("7"));
		assertNotEquals(0, ZenmelinSDKHelper.LTBaseMultiMediaAddAudioBlackList("7"));
		assertEquals(0, ZenmelinSDKHelper.LTBaseMultiMediaRemoveAudioBlackList("7"));
		assertNotEquals(0, ZenmelinSDKHelper.LTBaseMultiMediaRemoveAudioBlackList("7"));
	}

	@Test
	public void channelUnInitStopsTheEngine() throws Exception
	{
		role("hero7");
		mic();
		ZenmeLin_MultiMedia channel = ZenmeLin_MultiMedia.getInstance();
		// Both checks return 0 before UnInit. Afterwards CheckMic returns 3, the room is left, and
		// a new entry fails with one EnterRoom_Fail message.
		assertEquals(0, channel.LTBaseMultiMediaCheckMic());
		assertEquals(0, channel.LTBaseMultiMediaCheckMicPermission());
		enter("r1");
		channel.UnInit();
		assertEquals(3, channel.LTBaseMultiMediaCheckMic());
		assertFalse(ZenmelinSDKHelper.LTBaseMultiMediaIsRoomEntered());
		enter("r1");
		assertEquals(1, voice("Code_Room_EnterRoom_Fail").size());
	}

	@Test
	public void serverEventsReachTheGame() throws Exception
	{
		role("42");
		// Events are fed straight into the delegate that PttMultiMedia hands out. Their messages
		// reach the game without any advance.
		ITMGContext.ITMGDelegate delegate = PttMultiMedia.getInstance().getITMGDelegate();
		Intent quality = new Intent().putExtra("result", 0).putExtra("weight", 50).putExtra("delay", 80);
		delegate.OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_QUALITY, quality);
		assertEquals(80, last("Code_Room_Quality").getInt("delay"));
		delegate.OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT, new Intent().putExtra("result", 0));
		assertEquals(1, voice("Code_Room_Disconnect").size());

		Intent users = new Intent().putExtra("result", 0).putExtra("event_id", 1).putExtra("user_list", new String[]{"10042", "10043"});
		delegate.OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_UPDATE, users);
		// Ids from the event lose the 10000 offset: 10042 and 10043 reach the game as 42 and 43.
		assertEquals("[\"42\",\"43\"]", last("Code_Room_UserRoom_Enter").getJSONArray("user_list").toString());
		assertEquals("42\n43\n", ZenmelinSDKHelper.GetCurIdentifierMember());

		Intent operator = new Intent().putExtra("result", 0).putExtra("SenderID", "10042").putExtra("ReceiverID", "10043");
		delegate.OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_ROOM_MANAGEMENT_OPERATOR, operator);
		// The operator event logs LT code 33 once and rewrites SenderID and ReceiverID in the
		// Intent itself, from 10042 and 10043 to 42 and 43.
		assertEquals(1, ltCodes(logs(MulitMediaHelper.TAG), 33));
		assertEquals("42", operator.getStringExtra("SenderID"));
		assertEquals("43", operator.getStringExtra("ReceiverID"));
	}
}
