package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.api.HNSplashMgr;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StartActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher activity is not StartActivity.
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    @Test
    public void splashLeadsToMainActivityOnceWhenDismissed() {
        StartActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The colour is compared as a full ARGB int, so the alpha byte must match as well.
        assertEquals(0xFF1F4E79, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        ShadowActivity shadow = shadowOf(activity);
        // Nothing is started before the splash has been shown and dismissed.
        assertNull(shadow.getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HNSplashMgr.DISPLAY_MILLIS));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // getNextStartedActivity removes what it returns, so null here means this extra call
        // started no second activity.
        activity.goMainActivity();
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void backIsConsumedOnTheSplash() {
        StartActivity activity = launch();
        // onKeyDown returns true and the activity is not finishing, so back does not leave the
        // splash.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
    }
}
