/*
 * Robolectric tests of the bridge's own tasks, driven through ZenmelinSDKHelper on the activity
 * that GameTestBase starts. MediaStoreProvider, registered under the "media" authority, holds the
 * media rows in memory so that screenshot listening and album writes can be checked against them.
 * Results are read from the recorded native calls, the log, toasts and the shadowed permission
 * requests; several tests answer the storage request with code 10000 that the activity makes at
 * start.
 */
package com.evrivel.ue4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The bridge's own jobs: screenshot listening, the agreement, ShowMsg, the saved language, the album, mic checks, MAC. */
public class BridgeJobsTest extends GameTestBase {
	private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	private static final Uri VIDEO = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

	/**
	 * The device's MediaStore (Robolectric has none): rows of each collection in memory, newest first, ids from 1.
	 * add() makes a new row as the system's screenshot tool does and tells the observers.
	 */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Keyed by URI path, so the image and video collections keep separate lists.
		 */
		private final Map<String, List<ContentValues>> rows = new HashMap<>();
		/**
		 * One counter for all collections; the first insert gets id 1, which the album test opens.
		 */
		private long nextId;

		public static void add(ContentResolver resolver, Uri collection, String path)
		{
			// Now, in seconds, so the row passes the listener's age check.
			add(resolver, collection, path, System.currentTimeMillis() / 1000);
		}

		static void add(ContentResolver resolver, Uri collection, String path, long dateAdded)
		{
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, path);
			values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
			resolver.insert(collection, values);
			// insert does not notify, so observers only learn of the row from this call.
			resolver.notifyChange(collection, null);
		}

		public List<ContentValues> rows(Uri collection)
		{
			// A collection never touched gets an empty list, so querying it returns an empty
			// cursor.
			return rows.computeIfAbsent(collection.getPath(), key -> new ArrayList<>());
		}

		@Override
		public boolean onCreate()
		{
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values)
		{
			ContentValues row = new ContentValues(values);
			// The row is a copy of values with _ID added.
			row.put(MediaStore.MediaColumns._ID, ++nextId);
			// Inserting at index 0 keeps each list newest first, which is the order the listener
			// asks for, without reading sortOrder.
			rows(uri).add(0, row);
			return ContentUris.withAppendedId(uri, nextId);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
		{
			// Selection and sort order are not applied; a requested column a row lacks comes out
			// as null.
			MatrixCursor cursor = new MatrixCursor(projection);
			for (ContentValues row : rows(uri)) {
				Object[] values = new Object[projection.length];
				for (int i = 0; i < projection.length; i++) {
					values[i] = row.get(projection[i]);
				}
				cursor.addRow(values);
			}
			return cursor;
		}

		/** Each row's content is a file of its own, as on the device. */
		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
		{
			// The item URI's path becomes the name, so the path "/external/images/media/1" maps to
			// "media_external_images_media_1" in the cache dir.
			File file = new File(getContext().getCacheDir(), "media" + uri.getPath().replace('/', '_'));
			return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
		}

		@Override
		public String getType(Uri uri)
		{
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs)
		{
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
		{
			return 0;
		}
	}

	private MediaStoreProvider mediaStore()
	{
		// "media" is the authority of MediaStore URIs, so the app's resolver calls land on this
		// provider; it has to exist before anything queries.
		return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
	}

	private void add(Uri collection, String path)
	{
		MediaStoreProvider.add(activity.getContentResolver(), collection, path);
		// Lets the main-looper observers handle the change.
		idle();
	}

	private static List<Object> firstArgs(List<Object[]> calls)
	{
		List<Object> found = new ArrayList<>();
		for (Object[] args : calls) {
			found.add(args[0]);
		}
		return found;
	}

	@Test
	public void grantedStorageReportsNewScreenshotsAndRecordingsOnce()
	{
		// The provider is set up before the storage grant, so the listener's queries reach it.
		mediaStore();
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(10000, request.requestCode);
		assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
				request.requestedPermissions);
		grant();

		String shot = "/storage/emulated/0/Pictures/Screenshots/Screenshot_20240101-120000.png";
		add(IMAGES, shot);
		// A second notification for the same newest row must not give a second report.
		activity.getContentResolver().notifyChange(IMAGES, null);
		idle();
		// A camera photo holds no screenshot keyword.
		add(IMAGES, "/storage/emulated/0/DCIM/Camera/IMG_20240101_120001.jpg");
		// Dated an hour back and inserted last, so it is the newest row yet fails the age check.
		MediaStoreProvider.add(activity.getContentResolver(), IMAGES, "/storage/emulated/0/Pictures/Screenshots/Screenshot_old.png",
				System.currentTimeMillis() / 1000 - 3600);
		idle();
		add(VIDEO, "/storage/emulated/0/Movies/screenrecord_20240101.mp4");

		// Only the first screenshot and the recording are reported, each once.
		assertEquals(List.of(shot), firstArgs(natives("nativeOnScreenShotCallback")));
		assertEquals(List.of("/storage/emulated/0/Movies/screenrecord_20240101.mp4"),
				firstArgs(natives("nativeOnScreenRecordCallback")));
		assertTrue(natives("nativeOnRequestPermissionsFailed").isEmpty());
	}

	@Test
	public void deniedStorageIsReportedAndNothingIsWatched()
	{
		mediaStore();
		// Denying the start request reports its code 10000 to native, and the later screenshot is
		// never reported.
		deny();
		add(IMAGES, "/storage/emulated/0/Pictures/Screenshots/Screenshot_1.png");

		assertEquals(List.of(10000), firstArgs(natives("nativeOnRequestPermissionsFailed")));
		assertTrue(natives("nativeOnScreenShotCallback").isEmpty());
	}

	@Test
	public void agreementAnswersReachNative()
	{
		ZenmelinSDKHelper.OpenAgreement();
		idle();
		// The positive button answers true, the second dialog's negative button false.
		tap(DialogInterface.BUTTON_POSITIVE);
		ZenmelinSDKHelper.OpenAgreement();
		idle();
		tap(DialogInterface.BUTTON_NEGATIVE);

		assertTrue(logs(ZenmelinSDKHelper.LOGTAG).contains(" UserAgreementOpen"));
		assertEquals(List.of(true, false), firstArgs(natives("nativeOnAgreementCallBack")));
	}

	@Test
	public void showMsgShowsALongToast()
	{
		ZenmelinSDKHelper.ShowMsg("背包已满");
		idle();

		assertEquals("背包已满", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void updatedLocaleIsRestoredByTheNextInit()
	{
		// The language saved here is applied again by the init of a new activity; clearing the log
		// first leaves only that activity's lines.
		ZenmelinSDKHelper.UpdateLocale("ko");
		ShadowLog.clear();
		Robolectric.buildActivity(GameActivity.class).setup();

		assertEquals(List.of("LTBaseUpdateLocale [ko]"), logs("LTBaseSDK").stream()
				.filter(line -> line.startsWith("LTBaseUpdateLocale")).toList());
	}

	@Test
	public void copyImageToBumWritesTheBytesThroughTheMediaStore() throws Exception
	{
		MediaStoreProvider media = mediaStore();
		File src = new File(activity.getCacheDir(), "share.png");
		byte[] bytes = new byte[3000];
		for (int i = 0; i < bytes.length; i++) {
			// The byte cast wraps, so the content cycles through 0..255 and a shifted or truncated
			// copy would not match.
			bytes[i] = (byte) i;
		}
		Files.write(src.toPath(), bytes);

		assertTrue(ZenmelinSDKHelper.CopyImageToBum(src.getPath()));
		ContentValues row = media.rows(IMAGES).get(0);
		assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"));
		assertEquals("image/png", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
		assertEquals("DCIM", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
		// Id 1 is the first row this test's provider inserted.
		try (InputStream album = activity.getContentResolver().openInputStream(ContentUris.withAppendedId(IMAGES, 1))) {
			assertArrayEquals(bytes, album.readAllBytes());
		}

		// An empty path and a missing file both fail and add no row.
		assertFalse(ZenmelinSDKHelper.CopyImageToBum(""));
		assertFalse(ZenmelinSDKHelper.CopyImageToBum(new File(activity.getCacheDir(), "none.png").getPath()));
		assertEquals(1, media.rows(IMAGES).size());
	}

	@Test
	public void micPermissionChecksTipRequestAndAnswer() throws Exception
	{
		// Answers the start request; that grant sends no microphone callback.
		grant();
		assertTrue(voice("OnMicrophonePermissionCallBack").isEmpty());

		// The first check fails, sends ShowRecordPermissionTip, and shows a toast once the looper
		// runs.
		assertFalse(ZenmelinSDKHelper.CheckMicPermission(true));
		assertEquals(1, voice("ShowRecordPermissionTip").size());
		idle();
		assertEquals("请到设置-应用管理中开启此应用的\"麦克风\"权限", ShadowToast.getTextOfLatestToast());

		// The second check fails and requests with code 83899; granting it sends
		// OnMicrophonePermissionCallBack with bRecodeAudioIsGrant true, after which the check
		// passes.
		assertFalse(ZenmelinSDKHelper.CheckMicPermission2(false));
		assertEquals(83899, shadowOf(activity).getLastRequestedPermission().requestCode);
		grant();
		assertEquals(1, voice("OnMicrophonePermissionCallBack").size());
		assertTrue(voice("OnMicrophonePermissionCallBack").get(0).getBoolean("bRecodeAudioIsGrant"));
		assertTrue(ZenmelinSDKHelper.CheckMicPermission2(false));
	}

	@Test
	public void getMacAsksForStorageAndReadsWlan0()
	{
		String mac = ZenmelinSDKHelper.GetMac();

		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
				request.requestedPermissions);
		// Either no address is found or it is six upper-case hex pairs joined by colons.
		assertTrue(mac, mac.isEmpty() || mac.matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
	}
}
