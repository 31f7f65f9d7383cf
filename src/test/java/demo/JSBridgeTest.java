package demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hn.union.ad.sdk.api.HNAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import obtavia.utils.AdsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {

    /**
     * Holds the controller, not only the activity, so that a test can drive the activity through
     * pause, stop and destroy.
     */
    private ActivityController<MainActivity> main;

    /**
     * AdsHelper's statics outlive a test here: a fresh helper and clock, and the old helper's ads
     * dropped, so that its pending 5 s full-video load does nothing.
     */
    @Before
    public void freshAdsHelper() throws Exception {
        // The field is static, so get(null) reads it without an instance; the null check below
        // covers a run where no helper exists yet.
        AdsHelper old = (AdsHelper) field("instance").get(null);
        if (old != null) {
            field("rewardVideoAd").set(old, null);
            field("fullVideoAd").set(old, null);
        }
        field("instance").set(null, null);
        field("mRewardVideoTime").set(null, 0L);
        field("mFullVideoTime").set(null, 0L);
        // Built only after the reset, so this activity starts from the cleared statics.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * getDeclaredField finds only fields declared on AdsHelper itself, not inherited ones;
     * setAccessible lets the test read and write private fields.
     */
    private static Field field(String name) throws Exception {
        Field field = AdsHelper.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Runs every main-looper task that falls due within the given time and moves the fake clock
     * forward; idleFor(0) runs only tasks that are already due, such as posted callbacks.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns the messages logged under one tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * JSBridge's answers to the script side are read back from this log tag.
     */
    private static List<String> callbacks() {
        return logs("ExportJavaFunction");
    }

    @Test
    public void savedDataComesBack() {
        // Each read answers with the last saved value, and with an empty value before any save, as
        // the three expected lines show.
        JSBridge.getSaveData();
        JSBridge.saveData("level=1");
        JSBridge.getSaveData();
        JSBridge.saveData("level=2");
        JSBridge.getSaveData();
        // Lets any answer posted to the main looper run before the log is read.
        idleFor(0);
        assertEquals(List.of("demo.JSBridge.getSaveData: ",
                "demo.JSBridge.getSaveData: level=1",
                "demo.JSBridge.getSaveData: level=2"), callbacks());
    }

    @Test
    public void answersInitAndLanguage() {
        // Checked with no looper step in between, so this answer is logged at once.
        JSBridge.getAnitIsSuccess();
        assertEquals(List.of("demo.JSBridge.getAnitIsSuccess: true"), callbacks());
        Locale before = Locale.getDefault();
        try {
            // Locale keeps pt lower-case and upper-cases BR, so the expected pt_br shows the
            // country coming back lower-case, joined to the language by an underscore.
            Locale.setDefault(new Locale("PT", "BR"));
            assertEquals("pt_br", JSBridge.getLanguage());
        } finally {
            // The default locale is shared by the whole JVM, so it is restored in finally;
            // otherwise it would carry into later tests.
            Locale.setDefault(before);
        }
    }

    @Test
    public void showAdVideoAnswersWhetherTheVideoWasWatched() {
        JSBridge.showAdVideo();
        idleFor(0);
        assertEquals(List.of("demo.JSBridge.showAdVideo: {\"success\":0}"), callbacks());

        idleFor(HNAd.LOAD_MILLIS);
        JSBridge.showAdVideo();
        idleFor(0);
        assertEquals("demo.JSBridge.showAdVideo: {\"success\":1}", callbacks().get(1));

        // A third call after another load time also gets success 1, so a video is ready again
        // after the previous one was shown.
        idleFor(HNAd.LOAD_MILLIS);
        JSBridge.showAdVideo();
        idleFor(0);
        assertEquals("demo.JSBridge.showAdVideo: {\"success\":1}", callbacks().get(2));
    }

    @Test
    public void adVideoPlaysAfterMainActivityIsRecreated() {
        // The success below shows that a video still loads and plays once the first activity is
        // destroyed and a second one is set up.
        main.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(HNAd.LOAD_MILLIS);
        JSBridge.showAdVideo();
        idleFor(0);
        assertEquals(List.of("demo.JSBridge.showAdVideo: {\"success\":1}"), callbacks());
    }

    @Test
    public void showInsertVideoLoadsAtMostOnceIn3sThenShows() {
        // Two calls in a row, yet after one load time the log holds a single full-video ready
        // event, so the second call started no load of its own.
        JSBridge.showInsertVideo();
        JSBridge.showInsertVideo();
        idleFor(HNAd.LOAD_MILLIS);
        assertEquals(1, logs("AdsHelper").stream().filter("fullVideo onAdReady"::equals).count());

        // This call comes after the load has finished, and the video is shown exactly once.
        JSBridge.showInsertVideo();
        idleFor(0);
        assertEquals(1, logs("AdsHelper").stream().filter("fullVideo onAdShow"::equals).count());
    }
}
