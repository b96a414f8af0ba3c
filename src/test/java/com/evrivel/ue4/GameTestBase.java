package com.evrivel.ue4;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.FacebookOperationCanceledException;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.internal.NativeProtocol;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts GameActivity as the engine does (so ZenmelinSDKHelper.Init runs) with the native side recorded. The
 * singletons of the SDK, the channel and the voice engine outlive a test in Robolectric's class loader, so they are
 * dropped first, as a new process would start without them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowZenmelinSDKHelper.class)
public abstract class GameTestBase {
	private static final String[] SINGLETONS = {
			"com.bh.sdk.Interface.LTBaseSDK", "com.zenmelin.sdk.base.LTBaseDataCollector",
			"com.zenmelin.sdk.base.lthelp.LTBaseAIHelp", "com.gme.TMG.ITMGContext", "com.gme.av.sig.AuthBuffer",
			"com.zenmelin.android.channels.multimedia.ZenmeLin_MultiMedia",
			"com.zenmelin.android.channels.multimedia.PttMultiMedia",
			"com.zenmelin.android.channels.multimedia.RoomMultiMedia",
			"com.zenmelin.android.channels.multimedia.util.SDKPermissionTools",
			"com.zenmelin.android.channels.multimedia.EnginePollHelper"};
	private static final String CHANNEL = "com.zenmelin.android.channels.multimedia.ZenmeLin_MultiMedia";

	protected GameActivity activity;

	@Before
	public void launchGame() throws Exception
	{
		for (String name : SINGLETONS) {
			reset(name, "instance", null);
		}
		reset(CHANNEL, "isInit", false);
		reset(CHANNEL, "openIdIsNumber", false);
		for (String name : new String[]{"mediaGameOpenid", "mediaOpenid", "sdkAppId", "key"}) {
			reset(CHANNEL, name, "");
		}
		reset("com.evrivel.ue4.MulitMediaHelper", "identifierMember", null);
		reset("com.evrivel.ue4.MulitMediaHelper", "helperInstance", null);
		reset("com.evrivel.ue4.ZenmelinSDKHelper", "mulitMediaHelper", null);
		ShadowZenmelinSDKHelper.CALLS.clear();
		// Android grants the normal permission INTERNET at install and creates the manifest's providers before the app
		// starts; Robolectric leaves both to the test.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
		Robolectric.setupContentProvider(FacebookInitProvider.class, "com.zenmelin.cbr.FacebookInitProvider");
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle();
	}

	private static void reset(String className, String fieldName, Object value) throws Exception
	{
		Class<?> type;
		try {
			type = Class.forName(className);
		} catch (ClassNotFoundException e) {
			return;
		}
		for (Field field : type.getDeclaredFields()) {
			if (field.getName().equals(fieldName) && Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				field.set(null, value);
			}
		}
	}

	protected void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void advance(long ms)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected List<Object[]> natives(String name)
	{
		List<Object[]> found = new ArrayList<>();
		for (Object[] call : ShadowZenmelinSDKHelper.CALLS) {
			if (call[0].equals(name)) {
				Object[] args = new Object[call.length - 1];
				System.arraycopy(call, 1, args, 0, args.length);
				found.add(args);
			}
		}
		return found;
	}

	protected Object[] lastNative(String name)
	{
		List<Object[]> found = natives(name);
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	protected List<JSONObject> voice(String fname) throws Exception
	{
		List<JSONObject> found = new ArrayList<>();
		for (Object[] args : natives("nativeOnMultiMediaCallback")) {
			JSONObject message = new JSONObject((String) args[1]);
			if (message.getString("FName").equals(fname)) {
				found.add(message.getJSONObject("Data"));
			}
		}
		return found;
	}

	/** Grants the permissions (all of the pending request's when none are named) and answers that request. */
	protected void grant(String... permissions)
	{
		answer(true, permissions);
	}

	protected void deny(String... permissions)
	{
		answer(false, permissions);
	}

	/**
	 * Answers as Android's permission screen does: the result of the screen that the pending request started (the
	 * latest one started), which ends that request.
	 */
	private void answer(boolean granted, String... permissions)
	{
		Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
		String[] requested = screen.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
		String[] named = permissions.length > 0 ? permissions : requested;
		Application app = RuntimeEnvironment.getApplication();
		if (granted) {
			shadowOf(app).grantPermissions(named);
		} else {
			shadowOf(app).denyPermissions(named);
		}
		int[] results = new int[requested.length];
		for (int i = 0; i < results.length; i++) {
			results[i] = app.checkSelfPermission(requested[i]);
		}
		Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, requested)
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
		shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, data);
		idle();
	}

	/**
	 * Ends the activity started for requestCode with resultCode. Facebook's dialog hands back its protocol result: a
	 * post on RESULT_OK, a cancel otherwise.
	 */
	protected void result(int requestCode, int resultCode)
	{
		Intent data = new Intent();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		if (started != null && started.requestCode == requestCode && NativeProtocol.getCallIdFromIntent(started.intent) != null) {
			Bundle post = new Bundle();
			post.putString("post_id", "1_2");
			boolean ok = resultCode == Activity.RESULT_OK;
			data = NativeProtocol.createProtocolResultIntent(started.intent, ok ? post : null,
					ok ? null : new FacebookOperationCanceledException());
		}
		activity.onActivityResult(requestCode, resultCode, data);
		idle();
	}

	/** Clicks a button (DialogInterface.BUTTON_POSITIVE, _NEGATIVE, _NEUTRAL) of the dialog on screen. */
	protected void tap(int which)
	{
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		idle();
	}

	protected List<String> logs(String tag)
	{
		List<String> found = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			found.add(item.msg);
		}
		return found;
	}
}
