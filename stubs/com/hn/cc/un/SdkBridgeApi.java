// Stand-in for the ad and sign-in SDK, which is not part of this project: the bridge that NativeSdkBridge
// implements with native methods.
package com.hn.cc.un;

import android.content.Context;

import org.json.JSONObject;

public interface SdkBridgeApi {
    <T> T O000O0O00OO0O0OOO0O(String key, SdkRequestCallback callback);

    void O000O0O00OO0O0OOO0O(Context context, SdkRequestCallback callback);

    void O000O0O00OO0O0OOOO0(Context context, SdkRequestCallback callback);

    void O000O0O00OO0O0OOO0O(Context context, SdkConfig config, SdkRequestCallback callback);

    void O000O0O00OO0O0OOO0O(Context context, SdkRequest request, SdkRequestCallback callback);

    void O000O0O00OO0O0OOO0O(Context context, SdkResponse response, SdkRequestCallback callback);

    void O000O0O00OO0OO0O0OO(Context context, SdkRequestCallback callback);

    void O000O0O00OO0O0OOO0O(Context context, int subtype, JSONObject data, SdkRequestCallback callback, boolean force);

    void O000O0O00OO0OO0OO0O(Context context, SdkRequestCallback callback);
}
