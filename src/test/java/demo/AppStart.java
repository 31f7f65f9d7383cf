package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNSplashMgr;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, its Android host here, and prints the app's log: the launcher
 * activity from the manifest, its splash ad, then the activity that it starts. Run by the README's
 * start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static {
        // Set in a static block so that log lines written during activity setup also reach stdout.
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Waits out the splash display time, so the dismissal fires and StartActivity records its
        // next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HNSplashMgr.DISPLAY_MILLIS));
        Intent next = shadowOf(start).getNextStartedActivity();
        // Robolectric records the started intent but does not launch it, so the activity is built
        // from that intent here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waits one ad load time, so that loads posted during setup can finish and log.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HNAd.LOAD_MILLIS));
        System.out.println("MainActivity " + (main.isFinishing() ? "finished" : "running"));
    }
}
