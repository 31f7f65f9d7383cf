// Stand-in for the ad and sign-in SDK, which is not part of this project: no ad network is reached;
// a load completes on the main thread after a short loading time, and a shown video plays straight
// to its end. A destroyed ad loads no more.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
    public static final long LOAD_MILLIS = 1000;
    private static final String TAG = "HNAd";
    private final Handler handler;
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready;
    private boolean destroyed;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.handler = new Handler(activity.getMainLooper());
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String posId) {
        Log.i(TAG, type + " loadAd " + posId);
        handler.postDelayed(() -> {
            if (destroyed) {
                return;
            }
            ready = true;
            listener.onAdReady();
        }, LOAD_MILLIS);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String posId) {
        if (!ready) {
            listener.onAdFailed(new HNAdError(-1, type + " ad " + posId + " is not loaded"));
            return;
        }
        ready = false;
        listener.onAdShow();
        handler.post(() -> {
            if (type == HNAdType.REWARDVIDEO) {
                listener.onAdReward();
            }
            listener.onAdDismissed();
        });
    }

    private void log(String event) {
        Log.i(TAG, type + " " + event);
    }

    public void onStart() {
        log("onStart");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
        destroyed = true;
        ready = false;
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged");
    }
}
