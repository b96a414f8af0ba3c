/*
 * Keeps a single self-rescheduling runnable on the main looper that calls the voice engine's Poll
 * about every 33 ms. createEnginePollHelper starts it once; pause removes the pending post and
 * resume posts it again, and isPaused makes each of those two act only on a real change of state.
 */
package com.zenmelin.android.channels.multimedia;

import android.os.Handler;
import android.os.Looper;

import com.gme.TMG.ITMGContext;

/**
 * GME hands its events over only from Poll: while it runs, this calls Poll every 33 ms on the main looper.
 */
public class EnginePollHelper {
    private static final int POLL_DELAY = 33;
    private static EnginePollHelper instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isPaused = false;

    private final Runnable mPollRunnable = new Runnable() {
        @Override
        public void run() {
            // The engine context may not exist yet; the runnable still reschedules, so polling
            // begins by itself once it does.
            if (null != ITMGContext.GetInstance(null)) {
                ITMGContext.GetInstance(null).Poll();
            }
            // Reposting itself keeps the loop alive until pauseEnginePollHelper removes it.
            mHandler.postDelayed(this, POLL_DELAY);
        }
    };

    public static void createEnginePollHelper() {
        if (instance == null) {
            instance = new EnginePollHelper();
            instance.mHandler.postDelayed(instance.mPollRunnable, POLL_DELAY);
        }
    }

    public static void pauseEnginePollHelper() {
        if (instance != null && !instance.isPaused) {
            instance.isPaused = true;
            instance.mHandler.removeCallbacks(instance.mPollRunnable);
        }
    }

    public static void resumeEnginePollHelper() {
        if (instance != null && instance.isPaused) {
            instance.isPaused = false;
            instance.mHandler.postDelayed(instance.mPollRunnable, POLL_DELAY);
        }
    }
}
