// Stand-in for Unreal Engine 4's GameActivity (the engine host, not rebuilt): a plain Activity with the engine's static
// Get() and Log, and the calls that the plug-in's Android packaging adds to the engine's activity; no rendering, no native engine.
package com.evrivel.ue4;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Extends plain Activity, unlike Unreal Engine 4's GameActivity, which extends NativeActivity and
 * runs the native engine; each override here only calls super, then passes the same arguments to
 * ZenmelinSDKHelper.
 */
public class GameActivity extends Activity {
	private static GameActivity _activity;
	public static Logger Log = new Logger("UE4");

	public static GameActivity Get()
	{
		return _activity;
	}

	public static class Logger {
		private final String tag;

		public Logger(String tag)
		{
			this.tag = tag;
		}

		public void debug(String message)
		{
			android.util.Log.d(tag, message);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		_activity = this;
		ZenmelinSDKHelper.Init(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		ZenmelinSDKHelper.onStart();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		ZenmelinSDKHelper.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ZenmelinSDKHelper.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		ZenmelinSDKHelper.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		ZenmelinSDKHelper.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ZenmelinSDKHelper.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		ZenmelinSDKHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		ZenmelinSDKHelper.onNewIntent(intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		ZenmelinSDKHelper.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		ZenmelinSDKHelper.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		ZenmelinSDKHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
