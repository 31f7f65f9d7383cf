/*
 * Shows a splash ad on launch, then moves on to MainActivity at most once. onCreate prepares a
 * full-screen window and calls fetchSplashAd. That method registers a listener and requests the
 * splash. A failed ad, a dismissed ad, or an exception during setup each lead to goMainActivity,
 * whose jumped flag makes later calls do nothing.
 */
package demo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import obtavia.common.Constants;
import obtavia.game.R;

import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class StartActivity extends HNSplashActivity {

    private static final String TAG = StartActivity.class.getSimpleName(); //启动页

    private boolean mCanJump = false;//是否可以开始跳转
    private boolean jumped = false;//是否已经跳转

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //防止刘海屏遮挡
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android P and later the window may draw into the display cutout along the short
            // edges; this is set on the window attributes before super.onCreate and setContentView
            // run.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_dialog);

        // Sticky immersive flags hide the status and navigation bars, so a swipe shows them only
        // briefly, and content is laid out as if the bars were absent.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        fetchSplashAd();
    }

    /**
     * 拉取开屏广告
     */
    private void fetchSplashAd() {
        try {
            HNSplashMgr.getInstance().createSplash(new IHNAdListener() {

                @Override
                public void onAdReady() {
                    Log.i(TAG, "splash onAdReady");
                }

                @Override
                public void onAdShow() {
                    Log.i(TAG, "splash onAdShow");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "splash onAdReward");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "splash onAdClick");
                }

                @Override
                public void onAdFailed(HNAdError adError) {
                    Log.i(TAG, "splash onAdFailed: " + adError.toString());
                    goMainActivity();
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "splash onAdDismissed");
                    goMainActivity();
                }

            });
            // Registers this class's name as the splash entry class with the manager, before
            // asking it to show the splash with the configured id.
            HNSplashMgr.getInstance().setSplashEntryClsNm(StartActivity.class.getName());
            HNSplashMgr.getInstance().showSplash(Constants.SPLASH_ID);

        } catch (Exception e) {
            // A setup exception is logged and the user is sent straight on, so they are not left
            // waiting on the splash.
            Log.w(TAG, "", e);
            goMainActivity();
        }
    }

    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转
     */
    private void next() {
        if (mCanJump) {
            goMainActivity();
        } else {
            mCanJump = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag on pause means the next onResume only sets it again instead of
        // jumping.
        mCanJump = false;
    }

    /**
     * 开屏页禁止用户使用返回键和Home键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the event, so the back key cannot close the splash; other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // 开屏页面屏蔽返回键和Home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转到主页面
     */
    public void goMainActivity() {
        // Failure, dismissal and the exception path can each call this; only the first call starts
        // MainActivity, and finish takes the splash off the back stack.
        if (jumped) {
            return;
        }
        jumped = true;

        Intent intent = new Intent(StartActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
