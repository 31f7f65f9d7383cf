/*
 * Holds the state of an ad controller bound to one activity, container, listener and ad type,
 * while nearly every operation is a native method whose Java declaration carries no body. The
 * class's static block loads its native code before the static fields are assigned. The static
 * maps and sets are shared by every controller in the process. Instance fields such as the
 * handler, the timeout task and the splash timeout are prepared at construction for the native
 * methods to use. The constructor only stores its arguments and, for splash ads, may replace the
 * 6000 ms default timeout with a configured value.
 */
package com.hn.union.ad.sdk.pri.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.hn.cc.un.AdContext;
import com.hn.cc.un.AdRequest;
import com.hn.cc.un.AdSettings;
import com.hn.cc.un.AdSlot;
import com.hn.cc.un.CacheEntry;
import com.hn.cc.un.StringDecoder;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdFeedAdDataListener;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.yyt.jni.loader.core.runtime.boot.NativeLoader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 通用广告控制器
 */
public class PriAdController {
    // 须在其余静态成员初始化之前执行
    static {
        // Static initializers run in textual order, so placing this block first means the native
        // setup finishes before AD_CACHE and the other static fields are assigned.
        NativeLoader.init(210);
    }

    public native void O000O0O00OO0O0OOO0O(String posId);

    private native CacheEntry O000O0O00OO0O0OOOO0(String adId);

    private native IHNAd O000O0O00OO0OO0O0OO(String adId);

    /**
     * Static and public, so one mutable map is shared by every controller instance and reachable
     * from any class.
     */
    public static Map<String,IHNAd> AD_CACHE = new HashMap<>();

    /**
     * Static companion to AD_CACHE, shared process-wide in the same way.
     */
    public static Set<String> CACHED_AD_IDS = new HashSet<>();


    /**
     * Same shape as AD_CACHE but kept separately, so an entry here is independent of the cached-ad
     * map.
     */
    public static Map<String,IHNAd> SHOWING_AD_CACHE = new HashMap<>();

    public static Set<String> SHOWING_AD_IDS = new HashSet<>();

    /**
     * Unlike the caches above, this map belongs to a single controller instance.
     */
    public Map<String, AdSlot> adsByKey = new HashMap<>();



    public boolean loaded;




    /**
     * Static, so one value is shared across all controllers; it starts as null until assigned.
     */
    private static String currentAdId=null;



    public native void O000O0O00OO0O0OOO0O(Intent intent);

    public native void O000O0O00OO0O0OOO0O(Configuration newConfig) ;

    private native boolean O000O0O00OOO0O0OO0O(String adId) ;


    private static final int STATUS_LOADING = 1;
    private static final int STATUS_LOADED = 2;
    private static final int STATUS_FAILED = 3;

    public IHNAd currentAd;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A fixed 3000 ms value, separate from splashTimeout, which the constructor may change.
     */
    private static final long TIMEOUT_MILLIS = 3000;

    private IHNAdListener adListener;

    private IHNAdFeedAdDataListener feedAdDataListener;

    private Activity activity;

    private HNAdType adType;



    /**
     * Default of 6000 ms; the constructor overwrites it only for splash ads with a positive
     * configured value.
     */
    private int splashTimeout = 6000;
    /**
     * The run body is native; because this field is assigned during construction, the anonymous
     * class and its static native setup are initialized when the first controller is created.
     */
    private Runnable timeoutTask = new Runnable() {
        static {
            NativeLoader.init(202);
        }

        @Override
        public native void run();
    };

    public native HNAdType O000O0O00OO0O0OOO0O() ;

    private native void O000O0O00OOO0OO0O0O();


    private ViewGroup container;

    private EventHook eventHook;


    private String posId;

    private String requestId;

    private long startTime;

    private int loadCount;


    private native String O000O0O00OO0O0OOO0O(HNAdType htype);



    public native void O000O0O00OO0O0OOO0O(Bundle savedInstanceState);

    public native void O000O0O00OO0O0OOO0O(AdContext adContext, String posId, String requestId, int loadCount, Map<String, String> extras) ;

    public native void O000O0O00OO0O0OOO0O(AdRequest adRequest, String posId, int loadCount, Map<String, String> extras, IHNAdListener listener) ;

    /**
     * Only stores the references and, for SPLASH, resolves the timeout; for every other ad type
     * splashTimeout stays at 6000.
     */
    public PriAdController(Activity activity, ViewGroup container, IHNAdListener adListener, HNAdType adType) {
        this.activity = activity;
        this.container = container;
        this.adListener = adListener;
        this.adType = adType;

        // 为开屏广告设置超时时间
        if (adType == HNAdType.SPLASH) {
            // Reads the configured splash timeout through the AdSettings singleton, using the
            // activity as context.
            int timeout = AdSettings.getInstance().getSplashTimeout(activity);
            // Only a positive value overrides the default: 4500 becomes the timeout, while 0 or -1
            // leaves it at 6000.
            if (timeout > 0) {
                this.splashTimeout = timeout;
            }
            // The argument passed is decoded text with the effective timeout appended.
            Ut.logI(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + splashTimeout);
        }
    }

    public native void O000O0O00OO0O0OOO0O(AdContext adContext, String posId, String requestId, int loadCount, Map<String, String> extras, String adId) ;

    public native void O000O0O00OO0O0OOO0O(IHNAdFeedAdDataListener listener);


    private native void O000O0O00OO0O0OOO0O(AdSlot adSlot, String requestId, int loadCount, Map<String, String> extras);

    private native void O000O0O00OO0O0OOO0O(AdSlot adSlot, String requestId, int loadCount, Map<String, String> extras,String adId);

    private native String O000O0O00OO0OO0OO0O(String adId);

    private native boolean O000O0O00OO0OO0OO0O();

    public native void O000O0O00OO0O0OOO0O(String posId, Map<String, String> extras);

    public native void O000O0O00OO0O0OOOO0(String adId, Map<String, String> extras);

    public native void O000O0O00OO0O0OOOO0(String key, String value);

    public native void O000O0O00OO0O0OOO0O(String adId, boolean enabled);

    public native void O000O0O00OO0O0OOO0O(boolean autoShow) ;

    public native Class<?> O000O0O00OO0O0OOOO0();

    public native void O000O0O00OO0O0OOO0O(String key, String value) ;


    public native String O000O0O00OO0OO0O0OO();



      public native void O000O0O00OO0OO0OOO0(String adId);

    public native boolean O000O0O00OO0OO0OOO0();

    public native void O000O0O00OOO0O0O0OO(String adid);

    public native void O000O0O00OO0OOO0O0O();

    public native void O000O0O00OO0OOO0O0O(String tag);

    public native void O000O0O00OO0OOO0OO0();

    public native void O000O0O00OO0OOO0OO0(String tag);


    public native void O000O0O00OO0OOOO0O0();

    public native void O000O0O00OO0OOOO0O0(String tag);

    public native void O000O0O00OOO0O0O0OO() ;

    public native void O000O0O00OOO0O0OO0O();

    public native void O000O0O00OOO0O0OOO0();


}
