/*
 * Connects the engine's native code to the LTBaseSDK account, payment, notice, share, push and
 * help-desk services, and to a MulitMediaHelper voice layer. Native code calls the public static
 * methods, which mostly build SDK parameter objects from plain strings and forward them through
 * LTBaseSDK.getInstance(ActivityInstance). Results come back through listener objects that reduce
 * them to codes, booleans or JSON strings and hand them to the native* methods. Init must run
 * first: it stores the Activity that most other calls use, starts the SDK with the main callback
 * listener, registers the agreement and notice listeners, reads the capability flags, starts
 * screenshot listening, sets up multimedia and applies the saved or system language. The on*
 * methods relay the host activity's lifecycle, intent, configuration and permission events to the
 * SDK, and onRequestPermissionsResult also completes the screenshot permission flow and feeds the
 * multimedia helper.
 */
package com.evrivel.ue4;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.bh.sdk.Interface.LTBaseSDK;
import com.bh.sdk.LTGameUserData;
import com.bh.sdk.LTProduct;
import com.zenmelin.sdk.base.LTBaseParam;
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
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelp;
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelpConversationConfig;
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelpMessageCountCallBack;
import com.zenmelin.sdk.base.share.LTShareCallback;
import com.zenmelin.sdk.base.share.LTShareParams;
import com.zenmelin.sdk.utils.Log.Logs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.NetworkInterface;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZenmelinSDKHelper {
	public static boolean canswitchaccount;//canswitchaccount = true 表示 接入方需要实现切换帐号功能
	public static boolean canlogout;//canlogout = true 表示 接入方目前需要实现退出登陆功能
	public static boolean cangocenter;//cangocenter = true 表示 接入方目前需要实现个人中心功能

	/**
	 * Created when the class loads; InitMulitMedia reuses it, or fetches it again if the field has
	 * been set to null, and the multimedia, recording, Ptt and mic-permission wrappers at the end
	 * of the class all forward to it.
	 */
	public static MulitMediaHelper mulitMediaHelper = MulitMediaHelper.GetInstance();

	public static final String LOGTAG = "ZenmelinSDK";
	/**
	 * Set only by Init; every LTBaseSDK call, UI-thread post, permission check and
	 * content-resolver access in this class goes through it, so calling those methods before Init
	 * hands them null.
	 */
	private static Activity ActivityInstance;
	/**
	 * Written by SendGameProcess on the caller's thread, before the SDK call is posted to the UI
	 * thread.
	 */
	public static int GameProcessEvent;
	/**
	 * Resource version string handed to LTBaseSDKInit in Init.
	 */
	private static final String gameResVer = "1";
	/**
	 * Requested together by verifyStoragePermissions under REQUEST_EXTERNAL_STORAGE (1);
	 * onRequestPermissionsResult has no branch of its own for that code, so that result only
	 * reaches the SDK and the multimedia helper.
	 */
	private static String[] PERMISSIONS_STORAGE = {
			"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE"
	};

	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	public static void Init(Activity InActivity)
	{
		// Stored before anything else because the listeners and every later step of Init call
		// LTBaseSDK.getInstance(ActivityInstance).
		ActivityInstance = InActivity;
		//初始化SDK
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKInit(gameResVer, new LTBaseSDKListener() {
			@Override
			public void LTBaseSDKExitgameCallBack(int code, String msg) { //退出回调接口
				// Ends the app when the SDK reports an exit: the activity is finished and then
				// System.exit(0) stops the process.
				ActivityInstance.finish();
				System.exit(0);
			}

			@Override
			public void LTBaseSDKInitCallBack(int code, String msg) {
				// The init result is relayed unchanged; native code decides what the code means.
				nativeOnSDKInitCallback(code, msg);
			}

			@Override
			public void LTBaseSDKLoginCallBack(int code, String msg, LTGameUserData userData) {
				String UserData = "";
				// Code 4 is the branch logged as a successful login, and only then is userData
				// read field by field and packed into a JSON object, with ReturnJson inserted
				// as-is so it arrives as a nested JSON value. Any other code sends
				// userData.toString() when userData is present, else an empty string.
				if (code == 4) {
					Logs.i(LOGTAG, "MainActivity, login success code == " + code);

					String Uid = userData.getUid();
					String Token = userData.getToken();
					String LoginType = userData.getLogintype();
					String UserName = userData.getUsername();
					String ReturnJson = userData.getReturnJson();
					// Example: Uid u1, Token t9, LoginType guest, UserName n and ReturnJson
					// {"a":1} give
					// {"Uid":"u1","Token":"t9","LoginType":"guest","UserName":"n","ReturnJson":{"a":1}
					// }.
					UserData = String.format("{\"Uid\":\"%s\",\"Token\":\"%s\",\"LoginType\":\"%s\",\"UserName\":\"%s\",\"ReturnJson\":%s }", Uid, Token, LoginType, UserName, ReturnJson);

				}
				else if (userData != null)
				{
					UserData = userData.toString();
				}
				nativeOnSDKLoginCallback(code, msg, UserData);
			}

			@Override
			public void LTBaseSDKSwitchLoginCallBack(int code, String msg, LTGameUserData userData) {
				String switchUserData = "";
				// Same split as the login callback: code 4 builds the JSON object, any other code
				// sends userData.toString(), or an empty string when userData is null.
				if (code == 4) {
					Logs.i(LOGTAG, "MainActivity, switch login success code == " + code);

					String Uid =  userData.getUid();
					String Token = userData.getToken();
					String LoginType = userData.getLogintype();
					String UserName = userData.getUsername();
					String ReturnJson = userData.getReturnJson();
					// Unlike the login callback, ReturnJson is quoted (and escaped) here, so the
					// native side receives it as a string rather than as a nested object.
					switchUserData = String.format("{\"Uid\":\"%s\",\"Token\":\"%s\",\"LoginType\":\"%s\",\"UserName\":\"%s\",\"ReturnJson\":%s }", Uid, Token, LoginType, UserName, JSONObject.quote(ReturnJson));
				}
				else if (userData != null)
				{
					switchUserData = userData.toString();
				}

				nativeOnSDKSwitchLoginCallback(code,msg,switchUserData);
			}

			@Override
			public void LTBaseSDKLogoutCallBack(int code, String msg) {
				nativeOnSDKLogoutCallback(code, msg);
			}

			@Override
			/**
			 * code 支付成功回调 CODE_PAY_SUCCESS.
			 * code 支付失败回调 CODE_PAY_FAIL.
			 * code 支付取消回调 CODE_PAY_CANCEL.
			 * code 未知支付类型回调 CODE_PAY_UNKNOWN.
			 */
			public void LTBaseSDKPayCallBack(int code, String pbid, String orderID) {
				// Each known code only adds a log line; nativeOnPayCallBack receives every code,
				// including codes not listed here, and pbid and orderID are not passed on.
				if (code == 11) {
					Logs.i(LOGTAG, "CODE_PAY_SUCCESS code == " + code
							+ " , pbid = " + pbid + " ,orderID = " + orderID);
				} else if (code == 12) {
					Logs.i(LOGTAG, "CODE_PAY_FAIL code == " + code
							+ " , pbid = " + pbid + " ,orderID = " + orderID);
				} else if (code == 13) {
					Logs.i(LOGTAG, "CODE_PAY_CANCEL code == " + code
							+ " , pbid = " + pbid + " ,orderID = " + orderID);
				} else if (code == 16) {
					Logs.i(LOGTAG, "CODE_PAY_UNKNOWN code == " + code
							+ " , pbid = " + pbid + " ,orderID = " + orderID);
				}
				nativeOnPayCallBack(code);
			}
		});

		//设置用户协议监听器
        LTBaseSDK.getInstance(ActivityInstance).LTBaseSetAgreementListener(mLTBaseUserAgreementListener);

		//设置用户公告监听器
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSetSDKNoticeListener(mLTBaseSDKNoticeListener);

		//设置是否启动客服未读消息轮询
		LTBaseAIHelp.getInstance().LTAIHelpstartUnreadMessageCountPolling(mLTBaseAIHelpMessageCountCallBack);

		// Read once here, after LTBaseSDKInit has been called; nothing in this class updates these
		// flags afterwards.
		canlogout = LTBaseSDK.getInstance(ActivityInstance).isLogoutEnable();
		canswitchaccount = LTBaseSDK.getInstance(ActivityInstance).isSwitchAccountEnable();
		cangocenter = LTBaseSDK.getInstance(ActivityInstance).isUserCenterEnable();

		//截屏监听
		startScreenShotListen();

		// Sets up the voice helper with the callback that forwards its events to
		// nativeOnMultiMediaCallback.
		InitMulitMedia(InActivity);

        //获取本地保存的语言
        PreferenceUtil.init(InActivity);
        // A choice saved under CBRLanguage wins over the system language, which is used only when
        // the saved value is empty. Example: a zh-TW device with "fr" saved gets LOCALE_FR; with
        // nothing saved it gets "zh" and LOCALE_CHINESE. Because UpdateLocale writes its argument
        // back, the system language is consulted only until the first save.
        String language = GetAppLanguage();
        String cacheLanguage = PreferenceUtil.getString("CBRLanguage", "");
        if (cacheLanguage.equals(""))
        {
            cacheLanguage = language;
        }
        UpdateLocale(cacheLanguage);
	}

	public static void Exit()
	{
		// Only asks the SDK to start its exit flow; termination happens in
		// LTBaseSDKExitgameCallBack above if the SDK invokes it.
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKExitGame();
    }

	public native static void natvieShowLog(String iString);

	/**
	 * Lifecycle relays: each of these methods forwards one host activity event to the SDK
	 * singleton and adds no logic of its own.
	 */
	public static void onPause()
	{
		LTBaseSDK.getInstance(ActivityInstance).onPause();
	}
	public static void onRestart()
	{
		LTBaseSDK.getInstance(ActivityInstance).onRestart();
	}
	public static void onResume()
	{
		LTBaseSDK.getInstance(ActivityInstance).onResume();
	}
	public static void onStart()
	{
		LTBaseSDK.getInstance(ActivityInstance).onStart();
	}
	public static void onStop()
	{
		LTBaseSDK.getInstance(ActivityInstance).onStop();
	}
	public static void onDestroy()
	{
		LTBaseSDK.getInstance(ActivityInstance).onDestroy();
	}
	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		LTBaseSDK.getInstance(ActivityInstance).onActivityResult(requestCode, resultCode, data);

	}
	public static void onConfigurationChanged(Configuration newConfig)
	{
		LTBaseSDK.getInstance(ActivityInstance).onConfigurationChanged(newConfig);
	}
	public static void onNewIntent(Intent intent)
	{
		LTBaseSDK.getInstance(ActivityInstance).onNewIntent(intent);
	}
	public static void onBackPressed()
	{
		LTBaseSDK.getInstance(ActivityInstance).onBackPressed();
	}

	/**
	 * Uses whatever ActivityInstance holds at the time; if the host calls this before Init,
	 * getInstance receives null.
	 */
	public static void attachBaseContext(Context newBase)
	{
		LTBaseSDK.getInstance(ActivityInstance).attachBaseContext(newBase);
	}

	public static void SetAIHelpUploadLogPath(String logPath)
	{
		LTBaseAIHelp.getInstance().LTAIHelpSetUploadLogPath(logPath);
	}



	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		// The SDK sees every permission result first. Request code 10000 is the one
		// startScreenShotListen uses: listening starts only if every grant succeeded, otherwise
		// native is told the request failed. An empty grantResults array leaves isAllGranted true
		// and so also starts listening. The multimedia helper then receives every result, whatever
		// its code.
		LTBaseSDK.getInstance(ActivityInstance).onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == 10000) {
			boolean isAllGranted = true;

			// 判断是否所有的权限都已经授予了
			for (int grant : grantResults) {
				if (grant != PackageManager.PERMISSION_GRANTED) {
					isAllGranted = false;
					break;
				}
			}

			if (isAllGranted) {
				// 如果所有的权限都授予了，
				doScreenShotListen();
			} else {
				// 通知原生层权限请求失败
				nativeOnRequestPermissionsFailed(requestCode);
			}
		}
		mulitMediaHelper.onMMRequestPermissionsResult(requestCode,permissions,grantResults);
	}

	/*
	 * Checks if we have the WRITE_EXTERNAL_STORAGE permission, if not we'll ask the user.
	 */
	public static void verifyStoragePermissions() {
		// Make sure we have read/write permissions
		int permission = ActivityCompat.checkSelfPermission(ActivityInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			// Only WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are requested
			// when it is missing; the call returns at once and the outcome arrives later in
			// onRequestPermissionsResult.
			if (permission != PackageManager.PERMISSION_GRANTED) {
				// We don't have permission so prompt the user
				ActivityCompat.requestPermissions(
						ActivityInstance,
						PERMISSIONS_STORAGE,
						REQUEST_EXTERNAL_STORAGE
				);
			}
	}

	public static void SendGameProcess(final int code)
	{
		Logs.i(LOGTAG, "MainActivity, GameEvent == " + code);

		// The code is stored and logged on the calling thread, while the SDK call is posted to the
		// UI thread, or run directly if the caller is already on it.
		GameProcessEvent = code;
		ActivityInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LTBaseSDK.getInstance(ActivityInstance).LTBaseSendGameProcess(code);
			}
		});
	}

	/**
	 * Copies the seven strings one-to-one into an LTRoleInfo and reports it; nothing is checked or
	 * converted here, so levels stay strings.
	 */
	public static void setGameRole(String Type, String PlayerID,String PlayerName, String ServerId,String ServerName,String RoleLevel,String VipLevel)
	{
		LTRoleInfo roleInfo = new LTRoleInfo();
		roleInfo.setSendtype(Type);
		roleInfo.setRoleName(PlayerName);
		roleInfo.setPlayerid(PlayerID);
		roleInfo.setServerid(ServerId);
		roleInfo.setServername(ServerName);
		roleInfo.setRolelevel(RoleLevel);
		roleInfo.setViplevel(VipLevel);
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKRoleInfo(roleInfo);
	}

	public static void ShowLoginView()
	{
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKShowLoginView();
	}

	public static void Logout()
	{
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKLogout();
	}

	public static void SwitchAccount()
	{
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKSwitchAccount();
	}

	public static void ShowUserCenter()
	{
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKShowUserCenter();
	}

	public static void GetGameNotice(int NoticeType)
	{
		// The notice list returns asynchronously through mLTBaseGameNoticeListener, which converts
		// it to JSON for nativeGetGameNoticeCallBack.
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKGetGameNotice(NoticeType, mLTBaseGameNoticeListener);
	}

	public static void ShowMsg(String Msg)
	{
		// A Toast has to be shown from the UI thread, so the call is posted there; Msg is captured
		// by the Runnable.
		ActivityInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ActivityInstance, Msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	public static void SdkPay(String ProductId, String Price, String CurrencyType, String ProduceName, String ProductDesc, String Url)
	{
		// Only the six arguments vary: the buy number is always "1" and the currency and extension
		// fields are fixed literals. The outcome returns through LTBaseSDKPayCallBack registered
		// in Init.
		LTProduct product = new LTProduct();
		product.setBuyNum("1");
		product.setCurrency("点券");
		product.setCurrencyType(CurrencyType);
		product.setExtension("我是扩展字段");
		product.setGamedDeliverUrl(Url);
		product.setPrice(Price);
		product.setProductDesc(ProductDesc);
		product.setProductId(ProductId);
		product.setProductName(ProduceName);
        LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKPay(product);
	}

	public static void OpenAgreement()
	{
        // Posted to the UI thread, like OpenFeedback, ShowMsg and SendGameProcess; the other SDK
        // calls in this class run on the caller's thread.
        ActivityInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LTBaseSDK.getInstance(ActivityInstance).LTBaseOpenAgreement();
            }
        });

	}

	public static void OpenFeedback()
	{
		ActivityInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKFeedback();
			}
		});
	}

	public static void ShowAIHelp(int Type, boolean IsFAQ)
	{
		// Both branches share one config: the bot page without the human option, a fixed welcome
		// message and conversation intent 1. IsFAQ picks the FAQ section list instead of the
		// direct conversation.
		LTBaseAIHelpConversationConfig mConfig = new LTBaseAIHelpConversationConfig();
		mConfig.setShowHumanInBotPage(false);
		mConfig.setWelcomeMessage(" THIS IS YOUR SPECIAL WELCOME MESSAGE ");
    	mConfig.setConversationIntent(1);

		if (IsFAQ) {
			LTBaseAIHelp.getInstance().LTAIHelpShowAllFAQSections(1002,mConfig);
		}
		else {

			LTBaseAIHelp.getInstance().LTAIHelpShowConversation(mConfig);
		}
	}

	public static void UpdateAIHelpUserInfo(String RoleID, String PlayerName, String ServerID)
	{
		// Only role ID, name and server ID come from the caller; the remaining arguments are fixed
		// (empty strings, true and 0).
		LTBaseAIHelp.getInstance().LTAIHelpUpdateUserInfo(RoleID,PlayerName, ServerID,"","",true,"",0);
	}

	public static void OpenQuestion(String QuestionId, String RoleLv, String RoleVipLv, String Param)
	{
		// Param is a semicolon-separated list of key:value pairs. Example: "score:5;rank:A" gives
		// {score=5, rank=A}; a piece without a colon is skipped, "k:v:w" keeps only v, and a
		// repeated key keeps its last value. A null or empty Param sends an empty map.
		HashMap<String, String> mapValue = new HashMap<>();
		if (Param != null && Param.length() > 0)
		{
			String[] ParamList = Param.split(";");
			for (int i = 0; i < ParamList.length; ++i)
			{
				String[] Vars = ParamList[i].split(":");
				if (Vars.length >= 2)
				{
					mapValue.put(Vars[0], Vars[1]);
				}
			}
		}

		LTBaseSDK.getInstance(ActivityInstance).LTBaseOpenQuestionnaire(QuestionId,RoleLv,RoleVipLv,mapValue);
	}

	public static String GetChannelID()
	{
		return LTBaseSDK.getInstance(ActivityInstance).getChannelId();
	}

	public static String GetChannelName()
	{
		return LTBaseSDK.getInstance(ActivityInstance).getChannelName();
	}

	public static String GetServiceCode()
	{
		return LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKgetServicecode();
	}

	/**
	 * Device model and OS release come straight from android.os.Build, not from the SDK.
	 */
	public static String GetDevice()
	{
		return Build.MODEL;
	}

	public static String GetOS()
	{
		return Build.VERSION.RELEASE;
	}

	public static String GetMac()
	{
		// Requests storage permission as a side effect; the request completes asynchronously and
		// the lookup below does not wait for it.
		verifyStoragePermissions();

		String macSerial = "";
		try {
			// Only the interface named wlan0 is read. If it is absent the result stays empty, if
			// its hardware address is null the method returns "" at once, and any exception is
			// printed and whatever was built so far is returned.
			List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

				byte[] macBytes = nif.getHardwareAddress();
				if (macBytes == null) {
					return "";
				}
				StringBuilder macBuilder = new StringBuilder();

				for (byte b : macBytes) {
					// Each byte becomes two upper-case hex digits plus a colon, and the trailing
					// colon is removed below: bytes 0x0A and 0xFF give "0A:FF".
					macBuilder.append(String.format("%02X:", b));
				}
				if (macBuilder.length() > 0) {
					macBuilder.deleteCharAt(macBuilder.length() - 1);
				}
				macSerial = macBuilder.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return macSerial;
	}

	public static String GetClientIP()
	{
		return LTBaseSDK.getInstance(ActivityInstance).LTBaseGetClientIP();
	}

	public static String GetServiceID()
	{
		return LTBaseSDK.getInstance(ActivityInstance).getServiceId();
	}

	public static void SetLogs(boolean IsLog)
	{
		LTBaseSDK.getInstance(ActivityInstance).setLogs(IsLog);
	}

	public static void SendGameInfoLog(String logID, String logKey, String Param)
	{
		// Same key:value parsing as OpenQuestion, with values stored as Object, except that
		// dataPath may contain one colon of its own: "dataPath:C:/logs;id:7" gives
		// dataPath=C:/logs and id=7. Anything after a second colon in the path is dropped. Param
		// must be non-null; an empty string yields an empty map.
		HashMap<String, Object> mapValue = new HashMap<>();

		String[] KeyList = Param.split(";");
		for (int i = 0; i < KeyList.length; ++i)
		{
			String[] Vars = KeyList[i].split(":");
			if (Vars.length >= 2)
			{
				String val = Vars[1];
				if (Vars[0].equals("dataPath") && Vars.length > 2)
				{
					val = String.format("%s:%s", Vars[1], Vars[2]);
				}
				mapValue.put(Vars[0], val);
			}
		}

		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKSendGameInfoLog(logID,logKey,mapValue);
	}

	/**
	 * Returns only the language part of the first preferred locale (from the locale list on API
	 * 24+, the default locale before that), so a zh-TW device yields "zh" and UpdateLocale's
	 * "zh-TW" branch is reached only from a saved or caller-supplied value.
	 */
	public static String GetAppLanguage()
	{
		Locale locale;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			locale = LocaleList.getDefault().get(0);
		} else {
			locale = Locale.getDefault();
		}
		return locale.getLanguage();
	}

	public static void StartSDKGetUpdateCDNPath()
	{
		// The domain list comes back through mLTBaseUpdatePCDNPathListener and goes on to
		// nativeGetUpdateCDNPathCallBack.
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKgetUpdateCDNPath(mLTBaseUpdatePCDNPathListener);
	}

	public static void TransferToGooglePlay()
	{
		// Routed through the generic channel-extend entry point with an action string.
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKChannelExtend("transferToGooglePlay");
	}

	public static void OpenWebView(String Url)
	{
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKOpenWebview(Url);
	}

	public static String GetClientIPCountry()
	{
		return LTBaseSDK.getInstance(ActivityInstance).LTBaseGetClientIPCountry();
	}

	public static void RegisterExtendLisner()
	{
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKSetExtendListener(mLTBaseExtendListener);
	}

	public static void GetChannelDetails()
	{
		// The answer to "SkuDetails" is handled by mLTBaseExtendListener, which
		// RegisterExtendLisner installs.
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKChannelExtend("SkuDetails");
	}

	private static LTBaseUpdatePCDNPathListener mLTBaseUpdatePCDNPathListener = new LTBaseUpdatePCDNPathListener(){
		@Override
		public void getPathSuccess(JSONObject cdnPath) {
			Logs.i(LOGTAG,"mLTBaseUpdatePCDNPathListener getPathSuccess cdnPath =" + cdnPath.toString());
			try {
				// On success only the domainList string is passed to native; if that key is
				// missing, the JSONException is printed and native receives no callback for this
				// request.
				String domainList = cdnPath.getString("domainList");
				nativeGetUpdateCDNPathCallBack(true,domainList);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		@Override
		public void getPathFail(int code) {
			Logs.i(LOGTAG,"mLTBaseUpdatePCDNPathListener getPathFail code =" + code);
			nativeGetUpdateCDNPathCallBack(false,"");
		}
	};

	private static LTBaseExtendListener mLTBaseExtendListener = new LTBaseExtendListener(){
		@Override
		public void extendListener(String id, String... data) {
			// Only the SkuDetails id is handled, and any other id is ignored. data[0] carries the
			// product list as a JSON array string, and null or empty counts as failure.
			if(id.equals("SkuDetails"))
			{
				if (data[0] == null || data[0].equals(""))
				{
					Log.i(LOGTAG, "SkuDetails 获取道具信息失败，拿不到实际支付获取货币");
					String UserData = String.format("{\"ErrCode\":\"%s\",\"Prop\":[]}", "Failed" );
					nativeGetChannelDetailsCallBack(UserData);
				}
				else
				{
					Log.i(LOGTAG, "SkuDetails 当前华为&谷歌需要支付的货币列表 = " + data[0]);

					String PropDataList = "";
					try {
						// On a parse error, or a missing key in any item, the exception is printed
						// and native receives ErrCode "Failed". On success the result looks like
						// {"ErrCode":"Success","Prop":[{...},{...}]}.
						JSONArray propList = new JSONArray(data[0]);
						for (int index = 0 ; index < propList.length() ; index++) {
							JSONObject prop = propList.getJSONObject(index);
							String productId = prop.getString("productId");
							String price = prop.getString("price");
							String title = prop.getString("title");
							String gscProductId = prop.getString("gscProductId");
							String currency = prop.getString("currency");

							// Every value is escaped with JSONObject.quote, and the key reaches
							// native spelled PropductId. Example: productId p1 and price 0.99 give
							// {"PropductId":"p1","Price":"0.99",...}.
							String PropData = String.format("{\"PropductId\":%s,\"Price\":%s,\"Title\":%s,\"GscProductId\":%s,\"Currency\":%s }", JSONObject.quote(productId), JSONObject.quote(price), JSONObject.quote(title), JSONObject.quote(gscProductId), JSONObject.quote(currency));

							// Items are joined with commas, the first one without a leading comma,
							// to form the inside of the Prop array.
							if (PropDataList.equals("")) {
								PropDataList = PropData;
							}
							else {
								PropDataList = String.format("%s,%s", PropDataList, PropData);
							}
						}

						String UserData = String.format("{\"ErrCode\":\"%s\",\"Prop\":[%s]}", "Success" ,PropDataList);
						nativeGetChannelDetailsCallBack(UserData);
					} catch (JSONException e) {
						e.printStackTrace();
						nativeGetChannelDetailsCallBack(String.format("{\"ErrCode\":\"%s\",\"Prop\":[]}", "Failed"));
					}
				}
			}
		}
	};

	/**
	 * Installed only by RegisterBindAccountListener; the success and failure codes and messages
	 * are reduced to a single boolean.
	 */
	private static LTBaseAccountBindListener mLTBaseAccountBindListener = new LTBaseAccountBindListener() {
		@Override
		public void LTBaseBindSuccess(int code, String msg) {
			nativeOnBindAccountCallBack(true);
		}

		@Override
		public void LTBaseBindFail(int code, String msg) {
			nativeOnBindAccountCallBack(false);
		}
	};

	public static void RegisterBindAccountListener()
	{
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSetChannelBindAccountListener(mLTBaseAccountBindListener);
	}

	public static void UpdateLocale(String  locale)
	{
		Locale param;
		// Exact, case-sensitive match on the whole string; anything unmatched, such as "en", "EN"
		// or "zh-CN", falls back to LOCALE_English.
		if (locale.equals("zh"))
		{
			param = LTBaseParam.LOCALE_CHINESE;
		}
		else if (locale.equals("zh-TW"))
		{
			param = LTBaseParam.LOCALE_TRADITIONAL_CHINESE;
		}
		else  if (locale.equals("in"))
		{
			param = LTBaseParam.LOCALE_ID;
		}
		else  if (locale.equals("th"))
		{
			param = LTBaseParam.LOCALE_TH;
		}
		else  if (locale.equals("de"))
		{
			param = LTBaseParam.LOCALE_DE;
		}
		else  if (locale.equals("ko"))
		{
			param = LTBaseParam.LOCALE_KO;
		}
		else  if (locale.equals("ru"))
		{
			param = LTBaseParam.LOCALE_RU;
		}
		else  if (locale.equals("fr"))
		{
			param = LTBaseParam.LOCALE_FR;
		}
		else  if (locale.equals("es"))
		{
			param = LTBaseParam.LOCALE_ES;
		}
        else  if (locale.equals("it"))
        {
            param = LTBaseParam.LOCALE_IT;
        }
        else  if (locale.equals("pt"))
        {
            param = LTBaseParam.LOCALE_PT;
        }
        else  if (locale.equals("tr"))
        {
            param = LTBaseParam.LOCALE_TR;
        }
        else  if (locale.equals("vi"))
        {
            param = LTBaseParam.LOCALE_VI;
        }
		else
		{
			 param = LTBaseParam.LOCALE_English;
		}
		// The raw argument, not the chosen constant, is saved below, so an unmatched value such as
		// "ja" is stored as "ja" and maps to English again on the next Init.
		LTBaseSDK.getInstance(ActivityInstance).LTBaseUpdateLocale(param);

        //保存选中的语言
        PreferenceUtil.commitString("CBRLanguage",locale);
	}

	public static void SendAnalyticsInfoLog(String logKey, String Param)
	{
		// Same key:value parsing as OpenQuestion, without the dataPath exception; Param must be
		// non-null.
		HashMap<String, Object> mapValue = new HashMap<>();

		String[] KeyList = Param.split(";");
		for (int i = 0; i < KeyList.length; ++i)
		{
			String[] Vars = KeyList[i].split(":");
			if (Vars.length >= 2)
			{
				mapValue.put(Vars[0], Vars[1]);
			}
		}

		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKSendAnalyticsInfoLog(logKey,mapValue);
	}

	public static void LTOpenActivityNotice(){
		LTBaseSDK.getInstance(ActivityInstance).LTBaseOpenActivityNotice();
	}

	public static void LTOpenLoginNotice(String roleServerId){
		// An empty server ID selects the overload without one; any other value is passed on.
		if (roleServerId.equals(""))
		{
			LTBaseSDK.getInstance(ActivityInstance).LTBaseOpenLoginNotice();
		}
		else
		{
			LTBaseSDK.getInstance(ActivityInstance).LTBaseOpenLoginNotice(roleServerId);
		}
	}

	public static void LTOpenActivityDetailNotice(String activityID, String roleLevel,String roleVipLevel){
		// Open, close and not-found events go to mLTBaseSDKActivityDetilsListener, which only logs
		// them; nothing is relayed to native.
		LTBaseSDK.getInstance(ActivityInstance).LTBaseOpenAvtivtyDetils(activityID, roleLevel, roleVipLevel, mLTBaseSDKActivityDetilsListener);
	}

	private static LTBaseSDKActivityDetilsListener mLTBaseSDKActivityDetilsListener = new LTBaseSDKActivityDetilsListener(){
		@Override
		public void LTBaseSDKActivityDetilsStart(String activityId) {
			Logs.i(LOGTAG," mLTBaseSDKActivityDetilsListener 活动详情打开 活动ID activityId = "+ activityId);
		}

		@Override
		public void LTBaseSDKActivityDetilsClose(String activityId, String data) {
			Logs.i(LOGTAG, " mLTBaseSDKActivityDetilsListener 动详情关闭 活动ID activityId = "+ activityId + " data = " + data );
		}

		@Override
		public void LTBaseSDKNoActivityDetils(String activityId) {
			Logs.i(LOGTAG, " mLTBaseSDKActivityDetilsListener 活动不存在 活动ID activityId = "+ activityId );
		}
	};

	static void LTBaseSDKSendShare(String Tag,String shareTitle,String shareText,String shareUrl,String shareImage)
	{
		// Empty URL or image strings leave those fields unset, and a non-empty image path is used
		// for both the image and its thumbnail. Success and failure both reduce to
		// nativeOnShareCallBack, with the share type and error code dropped.
		LTShareParams sharedata = new LTShareParams();
		sharedata.setShareFlag(Tag);
		sharedata.setShareTitle(shareTitle);
		sharedata.setShareText(shareText);
		if (!shareUrl.equals("")) {
			sharedata.setShareUrl(shareUrl);
		}
		if (!shareImage.equals("")) {
			sharedata.setShareImagepath(shareImage);
			sharedata.setShareThumbImage(shareImage);
		}
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKSendShare(sharedata, new LTShareCallback() {
			@Override
			public void LTBaseShareSuccess(int type) {
				nativeOnShareCallBack(true);
			}

			@Override
			public void LTBaseShareFail(int type,int err) {
				nativeOnShareCallBack(false);
			}
		});
	}

	/**
	 * Same as LTBaseSDKSendShare but passes the share type through to the SDK overload that takes
	 * one; the three Share* wrappers below use this path.
	 */
	static void LTBaseSDKGameSendShare(int type, String Tag,String shareTitle,String shareText,String shareUrl,String shareImage)
	{
		LTShareParams sharedata = new LTShareParams();
		sharedata.setShareFlag(Tag);
		sharedata.setShareTitle(shareTitle);
		sharedata.setShareText(shareText);
		if (!shareUrl.equals("")) {
			sharedata.setShareUrl(shareUrl);
		}
		if (!shareImage.equals("")) {
			sharedata.setShareImagepath(shareImage);
			sharedata.setShareThumbImage(shareImage);
		}
		LTBaseSDK.getInstance(ActivityInstance).LTBaseSDKSendShare(type, sharedata, new LTShareCallback() {
			@Override
			public void LTBaseShareSuccess(int type) {
				nativeOnShareCallBack(true);
			}

			@Override
			public void LTBaseShareFail(int type,int err) {
				nativeOnShareCallBack(false);
			}
		});
	}

	/**
	 * The wrappers fix the share flag: "text" with no URL or image, "textimage" with an image
	 * only, "link" with both URL and image.
	 */
	public static void ShareContext(int type, String shareTitle,String shareText)
	{
		 LTBaseSDKGameSendShare(type, "text",shareTitle,shareText,"","");
	}

	public static void ShareImage(int type, String shareTitle,String shareText,String shareImage)
	{
		LTBaseSDKGameSendShare(type, "textimage",shareTitle,shareText,"",shareImage);
	}

	public static void ShareLink(int type, String shareTitle,String shareText,String shareUrl,String shareImage)
	{
		LTBaseSDKGameSendShare(type, "link",shareTitle,shareText,shareUrl,shareImage);
	}

	/**
	 * Registered in Init; every callback body is empty, so login and activity notice events are
	 * accepted but have no effect here.
	 */
	private static LTBaseSDKNoticeListener mLTBaseSDKNoticeListener = new LTBaseSDKNoticeListener(){
		@Override
		public void LTBaseSDKLoginNoticeStart() {
		}

		@Override
		public void LTBaseSDKLoginNoticeClose() {
		}

		@Override
		public void LTBaseSDKNoLoginNotice() {
		}

		@Override
		public void LTBaseSDKActivityNoticeStart() {
		}

		@Override
		public void LTBaseSDKNoActivityNotice() {
		}

		@Override
		public void LTBaseSDKActivityNoticeClose(String data) {
		}
	};

	private static LTBaseGameNoticeListener mLTBaseGameNoticeListener = new LTBaseGameNoticeListener(){
		@Override
		public void getNoticeSuccess(int code, int dataSize, String data) {

			Log.i("ltbase_demo"," getNoticeSuccess code = " + code + " dataSize = "+ dataSize +" data = " + data);

			String NoticeDataList = "";

			// A zero dataSize answers Success with an empty Prop array without parsing data.
			// Otherwise each notice is copied with escaped values, so two notices give
			// {"ErrCode":"Success","Prop":[{...},{...}]}.
			if(dataSize == 0)
			{
				String UserData = String.format("{\"ErrCode\":\"%s\",\"Prop\":[]}", "Success" );
				nativeGetGameNoticeCallBack(UserData);
			}
			else
			{
				try {
					// If data fails to parse, or an item lacks a key, native receives ErrCode
					// "Failed" for this request.
					JSONArray dataJson = new JSONArray(data);
					for (int index = 0 ; index < dataJson.length() ; index++)
					{
						JSONObject noticeJson = dataJson.getJSONObject(index);
						String noticeId = noticeJson.getString("noticeId");
						String noticeType = noticeJson.getString("noticeType");
						String noticeTitle = noticeJson.getString("noticeTitle");
						String noticeContent = noticeJson.getString("noticeContent");
						String contentType = noticeJson.getString("contentType");

						String NoticeData = String.format("{\"NoticeId\":%s,\"NoticeType\":%s,\"NoticeTitle\":%s,\"NoticeContent\":%s,\"ContentType\":%s }", JSONObject.quote(noticeId), JSONObject.quote(noticeType), JSONObject.quote(noticeTitle), JSONObject.quote(noticeContent), JSONObject.quote(contentType));
						if (NoticeDataList.equals(""))
						{
							NoticeDataList = NoticeData;
						}
						else
						{
							NoticeDataList = String.format("%s,%s", NoticeDataList, NoticeData);
						}
					}

					String UserData = String.format("{\"ErrCode\":\"%s\",\"Prop\":[%s]}", "Success" ,NoticeDataList);
					nativeGetGameNoticeCallBack(UserData);
				} catch (JSONException e) {
					e.printStackTrace();
					// Failure reporting is shared with getNoticeFail, so parse errors and SDK
					// failures look the same to native.
					getNoticeFail(code);
				}
			}
		}

		@Override
		public void getNoticeFail(int code) {
			Log.i("ltbase_demo"," getNoticeFail code = " + code );
			String UserData = String.format("{\"ErrCode\":\"%s\",\"Prop\":[]}", "Failed" );
			nativeGetGameNoticeCallBack(UserData);
		}
	};

	private static LTBaseUserAgreementListener mLTBaseUserAgreementListener = new LTBaseUserAgreementListener() {
        @Override
        public void UserAgreementOpen() {
            Logs.i(LOGTAG," UserAgreementOpen");
        }

        @Override
        public void UserAgreementResult(boolean isAgree, JSONObject agreeDetails) {
            Logs.i(LOGTAG," UserAgreementResult isAgree:" +isAgree +"  agreeDetails:"+agreeDetails);
            // Only the agree flag reaches native; agreeDetails is logged and not passed on.
            nativeOnAgreementCallBack(isAgree);
        }
    };

	private static LTBaseAIHelpMessageCountCallBack mLTBaseAIHelpMessageCountCallBack = new LTBaseAIHelpMessageCountCallBack() {
		@Override
		public void onMessageCountArrived(int count) {
			// Registered in Init for unread-message polling; the count is only logged, not
			// forwarded to native.
			Log.i(LOGTAG,"mLTBaseAIHelpMessageCountCallBack onMessageCountArrived count:"+count);
		}
	};

	public static boolean CopyImageToBum(String ImagePath)
	{
		// Copies an image into the shared DCIM collection and reports whether that worked; an
		// empty path or a missing file returns false before anything is written.
		if (ImagePath.equals(""))
		{
			return false;
		}

		File SrcFile = new File (ImagePath);
		if (!SrcFile.exists())
		{
			return false;
		}

		// API 29+ goes through MediaStore: a row is inserted under DCIM and the bytes are streamed
		// into the returned URI. Older versions copy straight into the public DCIM directory.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
		{
			FileNameMap fileNameMap = URLConnection.getFileNameMap();
			String fileName = SrcFile.getName();
			// The MIME type is looked up from the source file's extension, while the saved name
			// always ends in .png: photo.jpg is saved as <current millis>.png with the type looked
			// up for .jpg.
			String mimeType = fileNameMap.getContentTypeFor(fileName);

			String destFileName = System.currentTimeMillis() + ".png";

			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DISPLAY_NAME, destFileName);
			values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
			values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);

			ContentResolver contentResolver = ActivityInstance.getContentResolver();
			Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			if (uri == null) {
				return false;
			}

			// write the image data
			try (OutputStream out = contentResolver.openOutputStream(uri);
				FileInputStream in = new FileInputStream(SrcFile)) {
				// Copies in 1 KiB chunks until read returns -1; try-with-resources closes both
				// streams, and an IOException returns false.
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) >= 0) {
					out.write(buf, 0, len);
				}
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
		else
		{
			//获得系统相册目录（适用于Android Q以下）
			File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

			if (!dir.exists())
			{
				// The mkdirs result is not checked; if the directory cannot be made, opening the
				// output file throws an IOException and the method returns false.
				dir.mkdirs();
			}

			//获取系统相册目录的文件
			File destFile = new File(dir, System.currentTimeMillis() + ".png");
			//其实就只是把文件复制一份到相册目录了
			if (!SrcFile.getAbsolutePath().equals(destFile.getAbsolutePath()))
			{
				// Runs only when source and destination paths differ; the copy loop matches the
				// API 29+ branch, and a failed open or write returns false.
				try (FileInputStream in = new FileInputStream(SrcFile);
					FileOutputStream out = new FileOutputStream(destFile)) {
					byte[] buf = new byte[1024];
					int len;
					while ((len = in.read(buf)) >= 0) {
						out.write(buf, 0, len);
					}

				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
		}
		// Reached after a copy on either branch, or when the pre-Q branch skips the copy because
		// the paths match.
		return true;
	}

	public native static void nativeOnGetPushToken(int code, String token);
	/**
	 * The token arrives through mLTBaseSDKPushListener, installed by RegisterPushListener, which
	 * passes the SDK's code and token to nativeOnGetPushToken.
	 */
	public static void GetPushToken()
	{
		LTBaseSDK.getInstance(ActivityInstance).LTPushGetPushToken();
	}

	private static LTBaseSDKPushListener mLTBaseSDKPushListener = new LTBaseSDKPushListener(){

		@Override
		public void LTBaseSDKPushToken(int code, String token) {
			nativeOnGetPushToken(code, token);
		}
	};

	public static void RegisterPushListener()
	{
		LTBaseSDK.getInstance(ActivityInstance).LTPushSetPushListener(mLTBaseSDKPushListener);
	}

	public static void PushAddLocalNotification(String notificationid, String content, String title ,String subText, boolean isAutoCancel, String pushChannelID, String pushChannelName ,String broadcastTime )
	{
		LTPushLocalData mLTPushLocalData = new LTPushLocalData();
		mLTPushLocalData.setPushId(notificationid);
		mLTPushLocalData.setTitle(title);
		// notificationid serves both as the string push ID and, parsed, as the integer
		// notification ID, and broadcastTime is parsed as a long; non-numeric text throws
		// NumberFormatException to the caller before the SDK is called.
		mLTPushLocalData.setNotificationId(Integer.parseInt(notificationid));
		mLTPushLocalData.setContent(content);
		mLTPushLocalData.setSubtext(subText);
		mLTPushLocalData.setAutocancel(isAutoCancel);
		mLTPushLocalData.setPushChannelID(pushChannelID);
		mLTPushLocalData.setPushChannelName(pushChannelName);
		mLTPushLocalData.setBroadcastTime(Long.parseLong(broadcastTime));
		LTBaseSDK.getInstance(ActivityInstance).LTPushAddLocalNotification(mLTPushLocalData);
	}

	public static void RemoveLocalNotifacation(String notifacationid)
	{
		LTBaseSDK.getInstance(ActivityInstance).LTPushRemoveLocalNotification(notifacationid);
	}

	public static void ClearAllNotifaction()
	{
		LTBaseSDK.getInstance(ActivityInstance).LTPushClearAllNotification();
	}

	public static void DelLocalPush(String notifacationid)
	{
		LTBaseSDK.getInstance(ActivityInstance).LTPushRemoveLocalPush(notifacationid);
	}


	public static void startScreenShotListen() {
		// API levels above M (23) check both storage permissions first. M and below start
		// listening without a check.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			// 是否有读写权限
			boolean isAllGranted = checkPermissionAllGranted(
					new String[]{
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE
					}
			);
			// If either permission is missing, both are requested with code 10000, and
			// onRequestPermissionsResult starts listening once all are granted.
			if (isAllGranted) {
				doScreenShotListen();
			} else {
				// 权限认为不可用，
				ActivityCompat.requestPermissions(ActivityInstance
						, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
								, Manifest.permission.WRITE_EXTERNAL_STORAGE}
						, 10000);
			}
		} else {
			//直接进行截图监听
			doScreenShotListen();
		}
	}

	/**
	 * 判断一系列权限是否已经授予了
	 *
	 * @param permissions 需要判断的权限组
	 * @return 是否已经授予了
	 */
	private static boolean checkPermissionAllGranted(String[] permissions) {
		// Stops at the first permission that is not granted; an empty array returns true.
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(ActivityInstance, permission)
					!= PackageManager.PERMISSION_GRANTED) {
				// 只要有一个权限没有被授予, 则直接返回 false
				return false;
			}
		}
		return true;
	}

	/**
	 * 开启屏幕截图监听
	 */
	public static void doScreenShotListen() {
		// A manager is obtained on each call, and its shot and record events pass the file path
		// straight to native.
		ScreenShotListenManager manager = ScreenShotListenManager.newInstance(ActivityInstance);
		manager.setListener(
				new ScreenShotListenManager.OnScreenShotListener() {
					@Override
					public void onShot(String imagePath) {
						nativeOnScreenShotCallback(imagePath);
					}
					@Override
					public void onRecord(String mediaPath) {
						nativeOnScreenRecordCallback(mediaPath);
					}
				}
		);
		manager.startListen();
	}

	/**
	 * Implemented on the native side and called by the listeners above; each takes only codes,
	 * booleans or strings, with structured results already serialized to JSON.
	 */
	public native static void nativeOnSDKInitCallback(int code, String msg);
	public native static void nativeOnSDKLoginCallback(int code, String msg,String userData);
	public native static void nativeOnSDKLogoutCallback(int code, String msg);
	public native static void nativeOnSDKSwitchLoginCallback(int code, String msg,String userData);
	public native static void nativeGetGameNoticeCallBack(String userData);
	public native static void nativeOnShareCallBack(boolean isSuc);
	public native static void nativeOnPayCallBack(int code);
	public native static void nativeOnRequestPermissionsFailed(int code);
	public native static void nativeOnBindAccountCallBack(boolean isSuc);
	public native static void nativeGetUpdateCDNPathCallBack(boolean isSuc,String cdnpath);
	public native static void nativeGetChannelDetailsCallBack(String jsondata);
	public native static void nativeOnAgreementCallBack(boolean isAgree);
	public native static void nativeOnScreenShotCallback(String imagePath);
	public native static void nativeOnScreenRecordCallback(String mediaPath);


	/**
	 * From here on, each LTBaseMultiMedia* method is a one-line pass-through to mulitMediaHelper
	 * with the same arguments and return value, so room, mic, speaker, stream and spatializer
	 * state are kept there.
	 */
	public static void LTBaseMultiMediaEnterRoom(String roomId, int roomType)
	{
		mulitMediaHelper.LTBaseMultiMediaEnterRoom(roomId,roomType);
	}

	public static boolean LTBaseMultiMediaIsRoomEntered()
	{
		return mulitMediaHelper.LTBaseMultiMediaIsRoomEntered();
	}

	public static void LTBaseMultiMediaExitRoom()
	{
		mulitMediaHelper.LTBaseMultiMediaExitRoom();
	}

	public static void LTBaseMultiMediaChangeRoomType(int roomType)
	{
		mulitMediaHelper.LTBaseMultiMediaChangeRoomType(roomType);
	}
	public static int LTBaseMultiMediaGetRoomType()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetRoomType();
	}

	public static void LTBaseMultiMediaEnableMic(boolean isEnableMic)
	{
		mulitMediaHelper.LTBaseMultiMediaEnableMic(isEnableMic);
	}

	public static  int LTBaseMultiMediaGetMicState()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetMicState();
	}

	public static void LTBaseMultiMediaSetMicVolume(int volume)
	{
		mulitMediaHelper.LTBaseMultiMediaSetMicVolume(volume);
	}

	public static int LTBaseMultiMediaGetMicVolume()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetMicVolume();
	}

	public static void LTBaseMultiMediaEnableSpeaker(boolean isEnableSpeaker)
	{
		mulitMediaHelper.LTBaseMultiMediaEnableSpeaker(isEnableSpeaker);
	}

	public static int LTBaseMultiMediaGetSpeakerState()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetSpeakerState();
	}

	public static void LTBaseMultiMediaSetSpeakerVolume(int volume)
	{
		mulitMediaHelper.LTBaseMultiMediaSetSpeakerVolume(volume);
	}

	public static int LTBaseMultiMediaGetSpeakerVolume()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetSpeakerVolume();
	}

	public static boolean LTBaseMultiMediaGetAudioCaptureDeviceState()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetAudioCaptureDeviceState();
	}

	public static void LTBaseMultiMediaEnableAudioCaptureDevice(boolean isEnableAudioCaptureDevice)
	{
		mulitMediaHelper.LTBaseMultiMediaEnableAudioCaptureDevice(isEnableAudioCaptureDevice);
	}

	public static boolean LTBaseMultiMediaGetAudioSendEnabledState()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetAudioSendEnabledState();
	}

	public static void LTBaseMultiMediaEnableAudioSend(boolean isEnableAudioSend)
	{
		mulitMediaHelper.LTBaseMultiMediaEnableAudioSend(isEnableAudioSend);
	}

	public static int LTBaseMultiMediaGetMicLevel()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetMicLevel();
	}

	public static int LTBaseMultiMediaGetSendStreamLevel()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetSendStreamLevel();
	}

	public static void LTBaseMultiMediaEnableAudioPlayDevice(boolean isEnableAudioPlayDevice)
	{
		mulitMediaHelper.LTBaseMultiMediaEnableAudioPlayDevice(isEnableAudioPlayDevice);
	}

	public static boolean LTBaseMultiMediaGetAudioPlayDeviceState()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetAudioPlayDeviceState();
	}

	public static void LTBaseMultiMediaEnableAudioRecv(boolean isEnableAudioRecv)
	{
		mulitMediaHelper.LTBaseMultiMediaEnableAudioRecv(isEnableAudioRecv);
	}

	public static boolean LTBaseMultiMediaGetAudioRecvState()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetAudioRecvState();
	}

	public static int LTBaseMultiMediaGetSpeakerLevel()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetSpeakerLevel();
	}

	public static int LTBaseMultiMediaGetRecvStreamLevel(String openId)
	{
		return mulitMediaHelper.LTBaseMultiMediaGetRecvStreamLevel(openId);
	}

	public static void LTBaseMultiMediaEnableLoopBack(boolean isEnableLoopBack)
	{
		mulitMediaHelper.LTBaseMultiMediaEnableLoopBack(isEnableLoopBack);
	}

	public static String LTBaseMultiMediaGetOpenId()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetOpenId();
	}

	public static void LTBaseMultiMediaSetRecvMixStreamCount(int count)
	{
		mulitMediaHelper.LTBaseMultiMediaSetRecvMixStreamCount(count);
	}

	public static void LTBaseMultiMediaSwitchRoom(String openId)
	{
		mulitMediaHelper.LTBaseMultiMediaSwitchRoom(openId);
	}

	public static int LTBaseMultiMediaStartRoomSharing(String roomId, String openId)
	{
		return mulitMediaHelper.LTBaseMultiMediaStartRoomSharing(roomId,openId);
	}

	public static int LTBaseMultiMediaStopRoomSharing()
	{
		return mulitMediaHelper.LTBaseMultiMediaStopRoomSharing();
	}

	public static int LTBaseMultiMediaAddAudioBlackList(String openId)
	{
		return mulitMediaHelper.LTBaseMultiMediaAddAudioBlackList(openId);
	}

	public static int LTBaseMultiMediaRemoveAudioBlackList(String openId)
	{
		return mulitMediaHelper.LTBaseMultiMediaRemoveAudioBlackList(openId);
	}

	public static String LTBaseMultiMediaGetRoomID()
	{
		return mulitMediaHelper.LTBaseMultiMediaGetRoomID();
	}

	public static void LTBaseMultiMediaSetRangeAudioTeamID(int itemId)
	{
		mulitMediaHelper.LTBaseMultiMediaSetRangeAudioTeamID(itemId);
	}

	public static void LTBaseMultiMediaSetRangeAudioMode(int rangeAudioMode)
	{
		mulitMediaHelper.LTBaseMultiMediaSetRangeAudioMode(rangeAudioMode);
	}

	public static void LTBaseMultiMediaUpdateAudioRecvRange(int range)
	{
		mulitMediaHelper.LTBaseMultiMediaUpdateAudioRecvRange(range);
	}

	public static void LTBaseMultiMediaInitSpatializer()
	{
		mulitMediaHelper.LTBaseMultiMediaInitSpatializer();
	}

	public static void LTBaseMultiMediaEnableSpatializer(boolean enable, boolean applyToTeam)
	{
		mulitMediaHelper.LTBaseMultiMediaEnableSpatializer(enable,applyToTeam);
	}

	public static boolean LTBaseMultiMediaIsEnableSpatializer()
	{
		return mulitMediaHelper.LTBaseMultiMediaIsEnableSpatializer();
	}

	/**
	 * Recording and playback wrappers follow the same pass-through pattern.
	 */
	public static void LTBaseStartRecordingWithStreamingRecognition()
	{
		mulitMediaHelper.LTBaseStartRecordingWithStreamingRecognition();
	}

	public static void LTBaseStopRecording()
	{
		mulitMediaHelper.LTBaseStopRecording();
	}

	public static void LTBasePauseRecording()
	{
		mulitMediaHelper.LTBasePauseRecording();
	}

	public static void LTBaseResumeRecording()
	{
		mulitMediaHelper.LTBaseResumeRecording();
	}

	public static void LTBasePlayRecordedFile(String fileId)
	{
		mulitMediaHelper.LTBasePlayRecordedFile(fileId);
	}

	public static void LTBasePlayRecordedFileVoice(String fileId, int voiceType)
	{
		mulitMediaHelper.LTBasePlayRecordedFileVoice(fileId,voiceType);
	}

	public static void LTBaseStopPlayFile()
	{
		mulitMediaHelper.LTBaseStopPlayFile();
	}

	public static void LTBaseCancelRecording()
	{
		mulitMediaHelper.LTBaseCancelRecording();
	}

	public static int LTVoiceGetVoiceFileDuration(String filePath)
	{
		return mulitMediaHelper.LTVoiceGetVoiceFileDuration(filePath);
	}

	/**
	 * The Ptt level and volume methods are separate helper calls from the LTBaseMultiMedia* mic
	 * and speaker methods above.
	 */
	public static int LTBasePttGetMicLevel()
	{
		return mulitMediaHelper.LTBasePttGetMicLevel();
	}

	public static void LTBasePttSetMicVolume(int volume)
	{
		mulitMediaHelper.LTBasePttSetMicVolume(volume);
	}

	public static int LTBasePttGetMicVolume()
	{
		return mulitMediaHelper.LTBasePttGetMicVolume();
	}

	public static int LTBasePttGetSpeakerLevel()
	{
		return mulitMediaHelper.LTBasePttGetSpeakerLevel();
	}

	public static void LTBasePttSetSpeakerVolume(int volume)
	{
		mulitMediaHelper.LTBasePttSetSpeakerVolume(volume);
	}

	public static int LTBasePttGetSpeakerVolume()
	{
		return mulitMediaHelper.LTBasePttGetSpeakerVolume();
	}

	public static String GetCurPlayUrl()
	{
		return mulitMediaHelper.GetCurPlayUrl();
	}

	public static String GetCurIdentifierMember()
	{
		return mulitMediaHelper.GetCurIdentifierMember();
	}
	
	/**
	 * Receives the fname and param strings that the helper's callback supplies, as wired up in
	 * InitMulitMedia.
	 */
	public native static void nativeOnMultiMediaCallback(String fname,String param);
	
	public static void InitMulitMedia(Activity InActivity) {
		// Fetches the singleton again if the field was cleared; Init calls this with the same
		// activity it stored.
		if (mulitMediaHelper == null) {
			mulitMediaHelper = MulitMediaHelper.GetInstance();
		}
		mulitMediaHelper.Init(InActivity, new MultiMediaHelperCallback() {
			@Override
			public void OnMultiMediaHelperCallback(String fname,String param) {
				Log.d("MulitMediaUse----", "OnMultiMediaHelperCallback:" + param);
				nativeOnMultiMediaCallback(fname,param);
			}
		});
	}

	public static void SetShowMMToast(boolean bShow)
	{
		mulitMediaHelper.SetShowToast(bShow);
	}

	/**
	 * Both permission-check variants and the toast switch go straight to the helper, with
	 * bRequestTip passed through unchanged.
	 */
	public static boolean CheckMicPermission(boolean bRequestTip)
	{
		return mulitMediaHelper.CheckMicPermission(bRequestTip);
	}

	public static boolean CheckMicPermission2(boolean bRequestTip)
	{
		return mulitMediaHelper.CheckMicPermission2(bRequestTip);
	}
}
