/*
 * Each test calls ZenmelinSDKHelper entry points and checks what reaches the native side or the
 * log. server() writes ltbase_server.json into the app's files dir, or deletes it, and the tests
 * that use it expect results that follow that file: present, empty or missing. Callback payloads
 * are JSON strings built by the bridge, so several tests compare them character for character,
 * spaces included.
 */
package com.evrivel.ue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenmelin.sdk.base.LTBaseParam;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The bridge's SDK jobs, from GameActivity through ZenmelinSDKHelper to the LT SDK stand-in, read at the native
 * callbacks and at the stand-in's log (tag "LTBaseSDK").
 */
public class SdkJobsTest extends GameTestBase {

	/**
	 * null deletes the file, giving the missing case; otherwise FileOutputStream truncates, so
	 * only the new JSON is left.
	 */
	private void server(String json) throws Exception
	{
		File file = new File(activity.getFilesDir(), "ltbase_server.json");
		if (json == null) {
			file.delete();
			return;
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * The last line logged under "LTBaseSDK"; throws if there is none.
	 */
	private String lastLog()
	{
		List<String> lines = logs("LTBaseSDK");
		return lines.get(lines.size() - 1);
	}

	@Test
	public void initAnswersAndReadsTheCapabilityFlags()
	{
		// Init answers with 1 and leaves all three capability flags true.
		assertEquals(1, lastNative("nativeOnSDKInitCallback")[0]);
		assertTrue(ZenmelinSDKHelper.canlogout);
		assertTrue(ZenmelinSDKHelper.canswitchaccount);
		assertTrue(ZenmelinSDKHelper.cangocenter);
		// the share plug-in was loaded and started; AIHelp's polling found no unread messages
		assertTrue(logs("LTBaseSDK").stream().anyMatch(line -> line.startsWith("SendSDKCustomPoint [channels_init")));
		assertTrue(logs(ZenmelinSDKHelper.LOGTAG).contains("mLTBaseAIHelpMessageCountCallBack onMessageCountArrived count:0"));
	}

	@Test
	public void loginSendsTheGuestAccountWithReturnJsonNested() throws Exception
	{
		// Two sign-ins in a row: the uid stays the same, the token changes.
		ZenmelinSDKHelper.ShowLoginView();
		ZenmelinSDKHelper.ShowLoginView();

		List<Object[]> calls = natives("nativeOnSDKLoginCallback");
		// The user data is the third argument; its ReturnJson is a nested object carrying the same
		// uid.
		JSONObject first = new JSONObject((String) calls.get(0)[2]);
		JSONObject second = new JSONObject((String) calls.get(1)[2]);
		assertEquals(4, calls.get(0)[0]);
		assertEquals("guest", first.getString("LoginType"));
		assertTrue(first.getString("UserName").length() > 0);
		assertEquals(first.getString("Uid"), first.getJSONObject("ReturnJson").getString("uid"));
		// the uid is kept, the token is new at each sign-in
		assertEquals(first.getString("Uid"), second.getString("Uid"));
		assertNotEquals(first.getString("Token"), second.getString("Token"));
	}

	@Test
	public void switchAccountSendsAnotherGuestWithReturnJsonQuoted() throws Exception
	{
		ZenmelinSDKHelper.ShowLoginView();
		String uid = new JSONObject((String) lastNative("nativeOnSDKLoginCallback")[2]).getString("Uid");

		// Switching gives a new account whose ReturnJson is a quoted string, so it is parsed
		// twice.
		ZenmelinSDKHelper.SwitchAccount();

		Object[] call = lastNative("nativeOnSDKSwitchLoginCallback");
		String userData = (String) call[2];
		assertEquals(4, call[0]);
		assertTrue(userData, new JSONObject(new JSONObject(userData).getString("ReturnJson")).has("uid"));
		assertFalse(userData.contains("\"Uid\":\"" + uid + "\""));
	}

	@Test
	public void logoutAnswers()
	{
		ZenmelinSDKHelper.Logout();

		// Logout answers 1.
		assertEquals(1, lastNative("nativeOnSDKLogoutCallback")[0]);
	}

	@Test
	public void payAnswersUnpaid()
	{
		ZenmelinSDKHelper.SdkPay("p1", "0.99", "USD", "Gems", "100 gems", "https://example.invalid/deliver");

		// Pay answers 12, and the log shows the product fields in the order LTProduct prints them.
		assertEquals(12, lastNative("nativeOnPayCallBack")[0]);
		assertTrue(lastLog().startsWith("LTBaseSDKPay [LTProduct{productId=p1, productName=Gems, productDesc=100 gems, price=0.99"));
	}

	@Test
	public void userCentreBindsSwitchesAndLogsOut()
	{
		// The positive button binds (true), the neutral one switches (4) and the negative one logs
		// out (1).
		ZenmelinSDKHelper.RegisterBindAccountListener();

		ZenmelinSDKHelper.ShowUserCenter();
		tap(DialogInterface.BUTTON_POSITIVE);
		ZenmelinSDKHelper.ShowUserCenter();
		tap(DialogInterface.BUTTON_NEUTRAL);
		ZenmelinSDKHelper.ShowUserCenter();
		tap(DialogInterface.BUTTON_NEGATIVE);

		assertEquals(true, lastNative("nativeOnBindAccountCallBack")[0]);
		assertEquals(4, lastNative("nativeOnSDKSwitchLoginCallback")[0]);
		assertEquals(1, lastNative("nativeOnSDKLogoutCallback")[0]);
	}

	@Test
	public void gameNoticesAreMappedByType() throws Exception
	{
		// noticeType may be a string or a number; n1 has type 2, and its escaped quotes stay
		// escaped in the output.
		server("{\"notices\":[{\"noticeId\":\"n1\",\"noticeType\":\"2\",\"noticeTitle\":\"Title\",\"noticeContent\":\"Say \\\"hi\\\"\",\"contentType\":\"1\"},"
				+ "{\"noticeId\":\"n2\",\"noticeType\":3,\"noticeTitle\":\"Other\",\"noticeContent\":\"x\",\"contentType\":\"2\"},"
				+ "{\"noticeId\":\"n3\",\"noticeType\":\"7\",\"noticeTitle\":\"No content type\",\"noticeContent\":\"x\"}]}");

		ZenmelinSDKHelper.GetGameNotice(2);
		// The expected string keeps its space before the closing brace of each item.
		assertEquals("{\"ErrCode\":\"Success\",\"Prop\":[{\"NoticeId\":\"n1\",\"NoticeType\":\"2\",\"NoticeTitle\":\"Title\","
				+ "\"NoticeContent\":\"Say \\\"hi\\\"\",\"ContentType\":\"1\" }]}", lastNative("nativeGetGameNoticeCallBack")[0]);
		ZenmelinSDKHelper.GetGameNotice(5);
		// No notice of type 5 still counts as Success with an empty list.
		assertEquals("{\"ErrCode\":\"Success\",\"Prop\":[]}", lastNative("nativeGetGameNoticeCallBack")[0]);
		// an item lacking a key
		ZenmelinSDKHelper.GetGameNotice(7);
		// The only type-7 notice lacks contentType, so the whole answer is Failed.
		assertEquals("{\"ErrCode\":\"Failed\",\"Prop\":[]}", lastNative("nativeGetGameNoticeCallBack")[0]);

		server(null);
		// Without the file the answer is Failed.
		ZenmelinSDKHelper.GetGameNotice(2);
		assertEquals("{\"ErrCode\":\"Failed\",\"Prop\":[]}", lastNative("nativeGetGameNoticeCallBack")[0]);
	}

	@Test
	public void channelDetailsAreMapped() throws Exception
	{
		ZenmelinSDKHelper.RegisterExtendLisner();
		server("{\"skuDetails\":[{\"productId\":\"p1\",\"price\":\"$0.99\",\"title\":\"Gems\",\"gscProductId\":\"g1\",\"currency\":\"USD\"}]}");

		ZenmelinSDKHelper.GetChannelDetails();
		// The output key is spelled PropductId as it stands.
		assertEquals("{\"ErrCode\":\"Success\",\"Prop\":[{\"PropductId\":\"p1\",\"Price\":\"$0.99\",\"Title\":\"Gems\","
				+ "\"GscProductId\":\"g1\",\"Currency\":\"USD\" }]}", lastNative("nativeGetChannelDetailsCallBack")[0]);

		// An answer without skuDetails is Failed.
		server("{}");
		ZenmelinSDKHelper.GetChannelDetails();
		assertEquals("{\"ErrCode\":\"Failed\",\"Prop\":[]}", lastNative("nativeGetChannelDetailsCallBack")[0]);
	}

	@Test
	public void cdnPathSendsTheDomainListOrFails() throws Exception
	{
		server("{\"cdnPath\":{\"domainList\":\"cdn1.example.invalid;cdn2.example.invalid\"}}");
		ZenmelinSDKHelper.StartSDKGetUpdateCDNPath();
		// The domain list comes back unsplit, semicolons included; without the file it is false
		// with an empty string.
		assertEquals("[true, cdn1.example.invalid;cdn2.example.invalid]", Arrays.toString(lastNative("nativeGetUpdateCDNPathCallBack")));

		server(null);
		ZenmelinSDKHelper.StartSDKGetUpdateCDNPath();
		assertEquals("[false, ]", Arrays.toString(lastNative("nativeGetUpdateCDNPathCallBack")));
	}

	@Test
	public void logParametersAreParsedByTheirRules()
	{
		// The expected maps are HashMaps, so their toString order matches the logged map.
		HashMap<String, String> ab = new HashMap<>();
		ab.put("a", "1");
		ab.put("b", "2");
		HashMap<String, String> dataPath = new HashMap<>();
		dataPath.put("dataPath", "C:/x");
		dataPath.put("n", "5");

		// Entries split on ';' and then on ':': "b:2:3" keeps 2 and drops the rest, "c" has no
		// colon and is dropped, giving {a=1, b=2}; null gives an empty map.
		ZenmelinSDKHelper.OpenQuestion("q1", "10", "2", "a:1;b:2:3;c");
		assertEquals("LTBaseOpenQuestionnaire [q1, 10, 2, " + ab + "]", lastLog());
		ZenmelinSDKHelper.OpenQuestion("q1", "10", "2", null);
		assertEquals("LTBaseOpenQuestionnaire [q1, 10, 2, {}]", lastLog());
		// The dataPath key keeps everything after its first colon ("C:/x"), while "n:5:9" keeps
		// only 5.
		ZenmelinSDKHelper.SendGameInfoLog("L1", "key1", "dataPath:C:/x;n:5:9");
		assertEquals("LTBaseSDKSendGameInfoLog [L1, key1, " + dataPath + "]", lastLog());
		ZenmelinSDKHelper.SendAnalyticsInfoLog("key2", "a:1;b:2:3;c");
		assertEquals("LTBaseSDKSendAnalyticsInfoLog [key2, " + ab + "]", lastLog());
	}

	@Test
	public void updateLocaleMapsTheLanguage()
	{
		// Matching is case-sensitive: "ZH" and the empty string fall back to English, and "zh-TW"
		// maps apart from "zh".
		Object[][] cases = {{"zh", LTBaseParam.LOCALE_CHINESE}, {"zh-TW", LTBaseParam.LOCALE_TRADITIONAL_CHINESE},
				{"in", LTBaseParam.LOCALE_ID}, {"th", LTBaseParam.LOCALE_TH}, {"de", LTBaseParam.LOCALE_DE},
				{"ko", LTBaseParam.LOCALE_KO}, {"ru", LTBaseParam.LOCALE_RU}, {"fr", LTBaseParam.LOCALE_FR},
				{"es", LTBaseParam.LOCALE_ES}, {"it", LTBaseParam.LOCALE_IT}, {"pt", LTBaseParam.LOCALE_PT},
				{"tr", LTBaseParam.LOCALE_TR}, {"vi", LTBaseParam.LOCALE_VI}, {"en", LTBaseParam.LOCALE_English},
				{"ZH", LTBaseParam.LOCALE_English}, {"", LTBaseParam.LOCALE_English}};
		for (Object[] c : cases) {
			ZenmelinSDKHelper.UpdateLocale((String) c[0]);
			assertEquals((String) c[0], "LTBaseUpdateLocale [" + (Locale) c[1] + "]", lastLog());
		}
	}

	@Test
	public void pushTokenAndLocalNotifications()
	{
		ZenmelinSDKHelper.RegisterPushListener();
		ZenmelinSDKHelper.GetPushToken();
		// Asking twice gives code 1 and the same token both times.
		ZenmelinSDKHelper.GetPushToken();
		List<Object[]> tokens = natives("nativeOnGetPushToken");
		assertEquals(1, tokens.get(0)[0]);
		assertEquals(tokens.get(0)[1], tokens.get(1)[1]);

		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowNotificationManager shadow = shadowOf(manager);
		// The second argument becomes the text and the third the title; ids are the first
		// argument.
		ZenmelinSDKHelper.PushAddLocalNotification("7", "Come back", "Energy full", "CBR", true, "ch1", "Reminders", "0");
		ZenmelinSDKHelper.PushAddLocalNotification("8", "Later", "Event", "CBR", false, "ch1", "Reminders", "0");
		// Not posted by the time the looper idles, so getNotification(9) is null.
		ZenmelinSDKHelper.PushAddLocalNotification("9", "Far", "Future", "CBR", false, "ch1", "Reminders", "9000000000000");
		idle();

		Notification posted = shadow.getNotification(7);
		assertEquals("Energy full", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Come back", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("CBR", posted.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
		// Posted with the auto-cancel flag, on a channel named after the seventh argument.
		assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals("Reminders", manager.getNotificationChannel(posted.getChannelId()).getName().toString());
		assertNull(shadow.getNotification(9));

		ZenmelinSDKHelper.RemoveLocalNotifacation("7");
		assertNull(shadow.getNotification(7));
		// After 7 is removed only notification 8 is left, and ClearAllNotifaction removes that
		// too.
		assertEquals(1, shadow.size());
		ZenmelinSDKHelper.ClearAllNotifaction();
		assertEquals(0, shadow.size());
	}

	@Test
	public void openWebViewStartsAViewIntent()
	{
		// The URL goes out as an ACTION_VIEW intent.
		ZenmelinSDKHelper.OpenWebView("https://example.invalid/news");

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.invalid/news", started.getDataString());
	}

	@Test
	public void exitDialogCancelledKeepsTheGame()
	{
		ZenmelinSDKHelper.Exit();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// The negative button closes the dialog and the activity keeps running.
		tap(DialogInterface.BUTTON_NEGATIVE);

		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void forwardingCallsReachTheSdkWithTheirArguments() throws Exception
	{
		ZenmelinSDKHelper.SendGameProcess(3);
		ZenmelinSDKHelper.setGameRole("1", "1001", "Hero", "s1", "Server 1", "10", "2");
		// Only the sendtype 1 call with level 10 is checked in the log.
		ZenmelinSDKHelper.setGameRole("2", "1001", "Hero", "s1", "Server 1", "11", "2");
		ZenmelinSDKHelper.setGameRole("1", "1002", "Alt", "s1", "Server 1", "1", "0");
		ZenmelinSDKHelper.LTOpenLoginNotice("");
		ZenmelinSDKHelper.LTOpenLoginNotice("s1");
		ZenmelinSDKHelper.LTOpenActivityNotice();
		ZenmelinSDKHelper.LTOpenActivityDetailNotice("act1", "10", "2");
		ZenmelinSDKHelper.OpenFeedback();
		ZenmelinSDKHelper.TransferToGooglePlay();
		ZenmelinSDKHelper.SetLogs(true);
		// true shows the FAQ sections and false the conversation, both with the same config.
		ZenmelinSDKHelper.ShowAIHelp(0, true);
		ZenmelinSDKHelper.ShowAIHelp(0, false);
		ZenmelinSDKHelper.UpdateAIHelpUserInfo("r1", "Hero", "s1");
		ZenmelinSDKHelper.SetAIHelpUploadLogPath("/data/log.txt");
		idle();

		List<String> lines = logs("LTBaseSDK");
		String config = "LTBaseAIHelpConversationConfig{showHumanInBotPage=false, welcomeMessage= THIS IS YOUR SPECIAL WELCOME MESSAGE , conversationIntent=1}";
		String[] expected = {"LTBaseSendGameProcess [3]",
				"LTBaseSDKRoleInfo [LTRoleInfo{sendtype=1, roleName=Hero, playerid=1001, serverid=s1, servername=Server 1, rolelevel=10, viplevel=2}]",
				"LTBaseOpenLoginNotice []", "LTBaseOpenLoginNotice [s1]", "LTBaseOpenActivityNotice []",
				"LTBaseOpenAvtivtyDetils [act1, 10, 2]", "LTBaseSDKFeedback []", "LTBaseSDKChannelExtend [transferToGooglePlay]",
				"setLogs [true]", "LTAIHelpShowAllFAQSections [1002, " + config + "]", "LTAIHelpShowConversation [" + config + "]",
				"LTAIHelpUpdateUserInfo [r1, Hero, s1, , , true, , 0]", "LTAIHelpSetUploadLogPath [/data/log.txt]"};
		for (String line : expected) {
			assertTrue(line, lines.contains(line));
		}
		// the voice channel starts with the first role and again for another player id
		assertEquals(2, Collections.frequency(logs("LTBaseMultiMedia"), "开始初始化语音SDK"));

		// Before the file exists the channel id is empty; afterwards each getter returns its own
		// field.
		assertEquals("", ZenmelinSDKHelper.GetChannelID());
		server("{\"channelId\":\"101\",\"channelName\":\"google\",\"serviceCode\":\"sc1\",\"serviceId\":\"sv1\","
				+ "\"clientIP\":\"client-ip\",\"clientIPCountry\":\"DE\"}");
		assertEquals("101|google|sc1|sv1|client-ip|DE", ZenmelinSDKHelper.GetChannelID() + "|" + ZenmelinSDKHelper.GetChannelName()
				+ "|" + ZenmelinSDKHelper.GetServiceCode() + "|" + ZenmelinSDKHelper.GetServiceID() + "|"
				+ ZenmelinSDKHelper.GetClientIP() + "|" + ZenmelinSDKHelper.GetClientIPCountry());
	}
}
