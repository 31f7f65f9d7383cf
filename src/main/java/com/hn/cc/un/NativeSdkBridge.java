/*
 * Bridge implementing SdkBridgeApi in which every interface method is native, so the Java side
 * only holds the static state those calls share. The static block runs once at class load: it
 * passes 118 to NativeRegistrar, fills the four final key strings through StringDecoder and
 * creates the cache. The constructor is private, so outside code reaches the bridge through the
 * static native O000O0O00OO0OO0O0OO, which returns SdkBridgeApi.
 */
package com.hn.cc.un;

import android.content.Context;

import com.yyt.shell.runtime.natives.core.loader.NativeRegistrar;

import java.util.Hashtable;

import org.json.JSONObject;

public class NativeSdkBridge implements SdkBridgeApi {

    private static SdkListener listener;
    private static final boolean debug = true;
    private static final String keyOne;
    private static final String keyThree;
    private static final String keyTwo;
    private static final String keyFour;
    private static boolean enabled;
    /**
     * As a Hashtable it synchronizes each get and put, and it throws NullPointerException on a
     * null key or value. Being static, it is shared by every caller in the process.
     */
    static Hashtable<String, String> cache;
    private static boolean initialized = false;
    private static Byte[] emptyBytes = new Byte[0];

    private static SdkBridgeApi instance;

    static {
        NativeRegistrar.register(118);
        // Each final key must be assigned exactly once in this block. If decode throws here, class
        // initialization fails and every later use of the class throws as well.
        keyOne = StringDecoder.decode(new byte[]{},
                new byte[]{});
        keyThree = StringDecoder.decode(new byte[]{},
                new byte[]{});
        keyTwo = StringDecoder.decode(new byte[]{},
                new byte[]{});
        keyFour = StringDecoder.decode(new byte[]{},
                new byte[]{});
        cache = new Hashtable<>();
    }

    private NativeSdkBridge() {
    }

    @Override
    public native <T> T O000O0O00OO0O0OOO0O(String key, SdkRequestCallback callback);

    @Override
    public native void O000O0O00OO0O0OOO0O(Context context, SdkRequestCallback callback);

    @Override
    public native void O000O0O00OO0O0OOOO0(Context context, SdkRequestCallback callback);

    @Override
    public native void O000O0O00OO0O0OOO0O(Context context, SdkConfig config, SdkRequestCallback callback);

    @Override
    public native void O000O0O00OO0O0OOO0O(Context context, SdkRequest request, SdkRequestCallback callback);

    @Override
    public native void O000O0O00OO0O0OOO0O(Context context, SdkResponse response, SdkRequestCallback callback);

    @Override
    public native void O000O0O00OO0OO0O0OO(Context context, SdkRequestCallback callback);

    @Override
    public native void O000O0O00OO0O0OOO0O(Context context, int subtype, JSONObject data, SdkRequestCallback callback, boolean force);

    @Override
    public native void O000O0O00OO0OO0OO0O(Context context, SdkRequestCallback callback);

    private native boolean O000O0O00OO0O0OOO0O(String token);

    /**
     * Private overload taking data as Object, beside the public version typed with JSONObject.
     */
    private native void O000O0O00OO0O0OOO0O(Context context, int subtype, Object data, SdkRequestCallback callback, boolean force);

    public native static SdkBridgeApi O000O0O00OO0OO0O0OO();
}
