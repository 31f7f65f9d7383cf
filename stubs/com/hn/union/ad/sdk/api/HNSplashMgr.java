// Stand-in for the ad and sign-in SDK, which is not part of this project: the splash ad is shown on the
// main thread and dismissed after a short display time.
package com.hn.union.ad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {
    public static final long DISPLAY_MILLIS = 2000;
    private static HNSplashMgr instance;
    private IHNAdListener listener;
    private String splashEntryClsNm;

    public static HNSplashMgr getInstance() {
        if (instance == null) {
            instance = new HNSplashMgr();
        }
        return instance;
    }

    public void createSplash(IHNAdListener listener) {
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String name) {
        this.splashEntryClsNm = name;
    }

    public void showSplash(String posId) {
        final IHNAdListener shown = listener;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            shown.onAdReady();
            shown.onAdShow();
            handler.postDelayed(shown::onAdDismissed, DISPLAY_MILLIS);
        });
    }
}
