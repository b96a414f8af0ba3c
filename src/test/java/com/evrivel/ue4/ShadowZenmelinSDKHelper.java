/*
 * Replaces every native callback of ZenmelinSDKHelper with a Java body that appends the call to
 * the shared CALLS list and, when print is on, echoes it. Each implementation goes through record,
 * so a test or the Start runner can read back which callbacks fired, in what order and with which
 * arguments.
 */
package com.evrivel.ue4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The game's C++ side: each native method of ZenmelinSDKHelper is recorded as {name, args...}, and printed when
 * print is set (the start example).
 */
@Implements(ZenmelinSDKHelper.class)
public class ShadowZenmelinSDKHelper {
	/**
	 * Static and shared by every test in the JVM. Each entry holds the method name at index 0 and
	 * then the arguments, so nativeOnPayCallBack(0) is stored as {"nativeOnPayCallBack", 0}.
	 * Nothing here clears the list, so entries pile up until other code empties it.
	 */
	public static final List<Object[]> CALLS = new ArrayList<>();
	/**
	 * Off by default; Start switches it on so that each callback is printed as it happens.
	 */
	public static boolean print;

	/**
	 * Builds the entry by copying the varargs one slot to the right of the name. With no arguments
	 * the entry is just {name}. Primitive arguments arrive boxed, so an int code of 0 is stored as
	 * Integer 0.
	 */
	private static void record(String name, Object... args)
	{
		Object[] call = new Object[args.length + 1];
		call[0] = name;
		System.arraycopy(args, 0, call, 1, args.length);
		CALLS.add(call);
		if (print) {
			// Prints args rather than the entry, so the line reads "native name[a, b]" without the
			// name appearing a second time.
			System.out.println("native " + name + Arrays.toString(args));
		}
	}

	/**
	 * Every recorded name is spelled exactly like its method, including natvieShowLog. Lookups by
	 * name in the tests depend on this.
	 */
	@Implementation protected static void natvieShowLog(String iString) { record("natvieShowLog", iString); }
	@Implementation protected static void nativeOnGetPushToken(int code, String token) { record("nativeOnGetPushToken", code, token); }
	@Implementation protected static void nativeOnSDKInitCallback(int code, String msg) { record("nativeOnSDKInitCallback", code, msg); }
	@Implementation protected static void nativeOnSDKLoginCallback(int code, String msg, String userData) { record("nativeOnSDKLoginCallback", code, msg, userData); }
	@Implementation protected static void nativeOnSDKLogoutCallback(int code, String msg) { record("nativeOnSDKLogoutCallback", code, msg); }
	@Implementation protected static void nativeOnSDKSwitchLoginCallback(int code, String msg, String userData) { record("nativeOnSDKSwitchLoginCallback", code, msg, userData); }
	@Implementation protected static void nativeGetGameNoticeCallBack(String userData) { record("nativeGetGameNoticeCallBack", userData); }
	@Implementation protected static void nativeOnShareCallBack(boolean isSuc) { record("nativeOnShareCallBack", isSuc); }
	@Implementation protected static void nativeOnPayCallBack(int code) { record("nativeOnPayCallBack", code); }
	@Implementation protected static void nativeOnRequestPermissionsFailed(int code) { record("nativeOnRequestPermissionsFailed", code); }
	@Implementation protected static void nativeOnBindAccountCallBack(boolean isSuc) { record("nativeOnBindAccountCallBack", isSuc); }
	@Implementation protected static void nativeGetUpdateCDNPathCallBack(boolean isSuc, String cdnpath) { record("nativeGetUpdateCDNPathCallBack", isSuc, cdnpath); }
	@Implementation protected static void nativeGetChannelDetailsCallBack(String jsondata) { record("nativeGetChannelDetailsCallBack", jsondata); }
	@Implementation protected static void nativeOnAgreementCallBack(boolean isAgree) { record("nativeOnAgreementCallBack", isAgree); }
	@Implementation protected static void nativeOnScreenShotCallback(String imagePath) { record("nativeOnScreenShotCallback", imagePath); }
	@Implementation protected static void nativeOnScreenRecordCallback(String mediaPath) { record("nativeOnScreenRecordCallback", mediaPath); }
	@Implementation protected static void nativeOnMultiMediaCallback(String fname, String param) { record("nativeOnMultiMediaCallback", fname, param); }
}
