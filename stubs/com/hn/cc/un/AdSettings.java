// Stand-in for the ad and sign-in SDK, which is not part of this project: no remote setting is here.
package com.hn.cc.un;

import android.content.Context;

public class AdSettings {
    private static AdSettings instance;

    public static AdSettings getInstance() {
        if (instance == null) {
            instance = new AdSettings();
        }
        return instance;
    }

    /** No remote setting is here: 0, so the caller keeps its default. */
    public int getSplashTimeout(Context context) {
        return 0;
    }
}
