/*
 * Lazily created singleton holding two HNAd instances, a rewarded video and a full-screen video.
 * init builds them, and show calls plus lifecycle methods forwarded from the host activity drive
 * them afterwards. A rewarded result goes to one pending AdResultListener, and each callback
 * clears it after a single onSuccess or onFail, so a caller hears at most once per show. After
 * dismissal each ad reloads itself, and a show that finds its ad not ready asks for a reload at
 * most once per 3 seconds. onDestroy nulls both ads, so init must run again before they work.
 */
package obtavia.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import obtavia.common.Constants;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AdsHelper {

    private final String TAG = "AdsHelper";
    private HNAd rewardVideoAd;
    /**
     * Static, so the throttle time outlives single calls; 0 means showAdVideo has not yet
     * requested a reload.
     */
    private static long mRewardVideoTime;
    /**
     * Callback waiting on the current rewarded show; null when nobody is waiting.
     */
    private AdResultListener videoListener;
    private HNAd fullVideoAd;
    private static long mFullVideoTime;

    private static AdsHelper instance;
    /**
     * The null check and the assignment are not synchronized, so call this from one thread, such
     * as the main thread.
     */
    public static AdsHelper getInstance(){
        if(instance == null){
            instance = new AdsHelper();
        }
        return instance;
    }

    public void init(Activity activity) {
        // The null checks make a repeat init reuse the existing ads. New ones, bound to the given
        // activity, are built only after onDestroy has nulled the old ones.
        if (rewardVideoAd == null) {
            rewardVideoAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                    // Passes the error message to the waiting caller, then clears the listener so
                    // later callbacks for this show report nothing.
                    if (videoListener != null) {
                        videoListener.onFail(error.getErrorMsg());
                        videoListener = null;
                    }
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    //当激励视频关闭后需要重新拉取广告
                    if (rewardVideoAd != null) {
                        rewardVideoAd.loadAd(Constants.VIDEO_ID);
                    }
                    // If a listener is still set here, no onAdReward came before the close, so the
                    // caller gets onFail with an empty string. After a reward the listener is
                    // already null and this branch is skipped.
                    if (videoListener != null) {
                        videoListener.onFail("");
                        videoListener = null;
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    if (videoListener != null) {
                        videoListener.onSuccess("");
                        videoListener = null;
                    }
                }
            }, HNAdType.REWARDVIDEO);
        }
        if (fullVideoAd == null) {
            fullVideoAd = new HNAd(activity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    if (fullVideoAd != null) {
                        fullVideoAd.loadAd(Constants.FULLVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
        }
        // The rewarded ad loads at once, while the full video loads 5 seconds later on a
        // one-thread scheduler rather than on the caller's thread. Calling shutdown right after
        // schedule still lets that delayed task run, and then the thread ends.
        loadRewardVideoAd();
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.schedule(() -> loadFullVideoAd(), 5, TimeUnit.SECONDS);
        scheduledExecutorService.shutdown();
    }

    public void loadRewardVideoAd() {
        if (rewardVideoAd != null) {
            Log.i(TAG, Constants.VIDEO_ID);
            rewardVideoAd.loadAd(Constants.VIDEO_ID);
        }
    }

    // 显示广告
    public void showAdVideo(AdResultListener listener) {
        videoListener = listener;
        if (rewardVideoAd != null) {
            if (rewardVideoAd.isReady()) {
                Log.i(TAG, Constants.VIDEO_ID);
                rewardVideoAd.showAd(Constants.VIDEO_ID);
            } else {
                Log.i(TAG, "reward video ad is not ready");
                long currentTime = System.currentTimeMillis();
                // Example: with mRewardVideoTime at 10000 ms, a show at 12000 (gap 2000) skips
                // loadAd, while one at 13500 (gap 3500) loads and stores 13500.
                if (0 == mRewardVideoTime || (currentTime - mRewardVideoTime) > 3000) {
                    mRewardVideoTime = currentTime;
                    rewardVideoAd.loadAd(Constants.VIDEO_ID);
                }
                // A not-ready show fails the caller right away instead of waiting for the load to
                // finish.
                if (videoListener != null) {
                    videoListener.onFail("");
                    videoListener = null;
                }
            }
        }
    }

    // 加载插屏视频
    public void loadFullVideoAd() {
        if (fullVideoAd != null) {
            fullVideoAd.loadAd(Constants.FULLVIDEO_ID);
        }
    }

    //显示全屏视频
    public void showInterVideo() {
        if (fullVideoAd != null) {
            if (fullVideoAd.isReady()) {
                Log.i(TAG, Constants.FULLVIDEO_ID);
                fullVideoAd.showAd(Constants.FULLVIDEO_ID);
            } else {
                Log.i(TAG, "full video ad is not ready");
                long currentTime = System.currentTimeMillis();
                // This uses its own timestamp, so the two ads throttle on their own. No listener
                // exists for this ad, so a not-ready show ends without notice.
                if (0 == mFullVideoTime || (currentTime - mFullVideoTime) > 3000) {
                    mFullVideoTime = currentTime;
                    fullVideoAd.loadAd(Constants.FULLVIDEO_ID);
                }
            }
        }
    }

    // 生命周期
    public void onStart() {
        // Each lifecycle method forwards to whichever ads exist, and the null checks turn it into
        // a no-op before init or after onDestroy.
        if (rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }
    }

    public void onRestart() {
        if (rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }
    }

    public void onResume() {
        if (rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }
    }

    public void onPause() {
        if (rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }
    }

    public void onStop() {
        if (rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }
    }

    /**
     * Releases and nulls both ads so the next init builds fresh ones; videoListener is left
     * unchanged.
     */
    public void onDestroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
            rewardVideoAd = null;
        }
        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
            fullVideoAd = null;
        }
    }

    public void onNewIntent(Intent intent) {
        if (rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Result of one rewarded show: onSuccess after a reward, and onFail with the error message or
     * an empty string when the ad fails, is dismissed unrewarded, or is not ready.
     */
    public interface AdResultListener {
        void onSuccess(String cp_param);

        void onFail(String cp_param);
    }
}
