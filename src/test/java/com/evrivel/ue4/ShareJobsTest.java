/*
 * Checks the share calls on ZenmelinSDKHelper. A link share starts an activity for result, and its
 * result code is passed on as the boolean of nativeOnShareCallBack. Shares that cannot be shown
 * report false.
 */
package com.evrivel.ue4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ShareJobsTest extends GameTestBase {

	@Test
	public void shareLinkOpensFacebooksDialogAndReportsItsAnswer()
	{
		// On channel 6 the link share starts an activity for result with request code 132443.
		// RESULT_CANCELED from that activity becomes false.
		ZenmelinSDKHelper.ShareLink(6, "CBR", "Come and play", "https://example.invalid/cbr", "");
		idle();
		ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
		assertNotNull(started);
		assertEquals(132443, started.requestCode);
		result(132443, Activity.RESULT_CANCELED);
		assertArrayEquals(new Object[]{false}, lastNative("nativeOnShareCallBack"));

		// Shares again so that RESULT_OK is delivered to a new request; it becomes true.
		ZenmelinSDKHelper.ShareLink(6, "CBR", "Come and play", "https://example.invalid/cbr", "");
		idle();
		result(132443, Activity.RESULT_OK);
		assertArrayEquals(new Object[]{true}, lastNative("nativeOnShareCallBack"));
	}

	@Test
	public void sharesThatCantBeShownFail() throws Exception
	{
		File image = new File(activity.getCacheDir(), "shot.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			// Writes a real 4x4 PNG so that the path passed to ShareImage names an existing file.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ZenmelinSDKHelper.ShareImage(6, "CBR", "Look", image.getPath());
		idle();
		assertEquals("分享失败，请先安装Facebook", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new Object[]{false}, lastNative("nativeOnShareCallBack"));

		ZenmelinSDKHelper.ShareContext(6, "CBR", "Just text");
		ZenmelinSDKHelper.ShareLink(99, "CBR", "No channel", "https://example.invalid/cbr", "");
		idle();
		// The count of 3 covers the image share, the text share and the link share on channel 99.
		// Only the last one is checked to be false.
		assertEquals(3, natives("nativeOnShareCallBack").size());
		assertArrayEquals(new Object[]{false}, lastNative("nativeOnShareCallBack"));
	}
}
