// Stand-in for the ad and sign-in SDK, which is not part of this project: its logger.
package com.hn.union.ad.sdk;

import android.util.Log;

public class Ut {
    public static void logI(String msg) {
        Log.i("HNSDK", msg);
    }
}
