/*
 * Turns media-store change notifications into screenshot and screen-recording callbacks.
 * startListen registers one observer on the external image collection and one on the video
 * collection, both delivering on the main looper. Each change re-queries that collection newest
 * first and looks only at its first row, which goes to the listener's onShot or onRecord when its
 * lowercased path holds one of the collection's keywords, it was added no more than
 * MAX_AGE_SECONDS ago, and its path differs from the last one reported. mLastPath is shared by
 * both collections, and setListener has to run before the first change is handled.
 */
package com.evrivel.ue4;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import java.util.Locale;

/**
 * Watches the MediaStore's images and videos. On a change the newest row is read, and it is
 * reported once when its path looks like a screenshot (images) or a screen recording (videos) and
 * it was added at most MAX_AGE_SECONDS ago.
 */
public class ScreenShotListenManager {
    private static final String TAG = "ScreenShotListenManager";
    private static final String[] SHOT_KEYWORDS = {"screenshot", "screen_shot", "screencap", "截屏"};
    private static final String[] RECORD_KEYWORDS = {"screenrecord", "录屏"};
    private static final String[] PROJECTION = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
    /**
     * Compared with DATE_ADDED, which is in seconds: a row added at 1000 still passes at a current
     * time of 1010 (difference 10) and is dropped at 1011.
     */
    private static final long MAX_AGE_SECONDS = 10;

    private final Context mContext;
    private OnScreenShotListener mListener;
    /**
     * One insert can fire onChange more than once; comparing with this path reports the row once.
     */
    private String mLastPath;

    public interface OnScreenShotListener {
        void onShot(String imagePath);
        void onRecord(String mediaPath);
    }

    private ScreenShotListenManager(Context context) {
        mContext = context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        // Observer callbacks are posted to the main thread, so handleChange and mLastPath are only
        // touched there.
        Handler handler = new Handler(Looper.getMainLooper());
        observe(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, handler);
        observe(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, handler);
    }

    private void observe(final Uri uri, final boolean isVideo, Handler handler) {
        // With notifyForDescendants true, changes reported on item URIs below the collection
        // arrive here too.
        mContext.getContentResolver().registerContentObserver(uri, true, new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                handleChange(uri, isVideo);
            }
        });
    }

    private void handleChange(Uri uri, boolean isVideo) {
        String path;
        long dateAdded;
        // Columns are read by index in PROJECTION order (0 is DATA, 1 is DATE_ADDED), and the
        // descending sort puts the newest row first.
        Cursor cursor = mContext.getContentResolver().query(uri, PROJECTION, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            // An empty collection has nothing to report.
            if (!cursor.moveToFirst()) {
                return;
            }
            path = cursor.getString(0);
            dateAdded = cursor.getLong(1);
        } finally {
            cursor.close();
        }
        // Each collection is checked against its own keywords, so a video whose path says
        // "screenshot" is not reported.
        if (path.equals(mLastPath)
                || System.currentTimeMillis() / 1000 - dateAdded > MAX_AGE_SECONDS
                || !matches(path, isVideo ? RECORD_KEYWORDS : SHOT_KEYWORDS)) {
            return;
        }
        // Recorded before the callback, so a change arriving during the callback sees this path as
        // already reported.
        mLastPath = path;
        Log.d(TAG, (isVideo ? "screen record: " : "screenshot: ") + path);
        if (isVideo) {
            mListener.onRecord(path);
        } else {
            mListener.onShot(path);
        }
    }

    private static boolean matches(String path, String[] keywords) {
        // Locale.ROOT keeps the lowercasing independent of the device language; "Screenshot_1.png"
        // becomes "screenshot_1.png" and matches "screenshot".
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : keywords) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
