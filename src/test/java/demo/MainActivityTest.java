/*
 * Checks MainActivity under Robolectric: the content it sets on create, when it finishes itself,
 * its network check, and its two dialogs. The dialogs are driven by clicking their buttons and
 * then running the main looper.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import layaair.game.config.config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void createdWithTheEngineViewAsContent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(View.class, content.getChildAt(0).getClass());
        // The first GameEngine log line is the stub's init message, which ends with the gameUrl
        // option, so this checks the URL set before init.
        assertTrue(ShadowLog.getLogsForTag("GameEngine").get(0).msg.endsWith("http://stand.alone.version/index.js"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void finishesWhenNotTheTaskRoot() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Set before create(), so that creating the activity is the step that finishes it.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void isOpenNetworkFollowsConfigAndConnectivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no active network from here until the wifi network is set below.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            // With the check turned off, the answer is true even with no network.
            config.GetInstance().m_bCheckNetwork = false;
            assertTrue(activity.isOpenNetwork(activity));

            config.GetInstance().m_bCheckNetwork = true;
            assertFalse(activity.isOpenNetwork(activity));
            // A connected wifi network makes the check pass.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            assertTrue(activity.isOpenNetwork(activity));
        } finally {
            // config is a shared singleton, so the flag is put back even when an assert fails;
            // true is the value this test leaves it at.
            config.GetInstance().m_bCheckNetwork = true;
        }
    }

    @Test
    public void settingNetworkNegativeButtonCancelsAndFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This test checks only the dialog that this call raises and what its negative button
        // does.
        activity.settingNetwork(activity, MainActivity.AR_CHECK_UPDATE);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Button clicks dismiss the dialog and call listeners through posted messages, so the
        // looper runs before any state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The negative button both closes the dialog and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksToQuitAndCancelKeepsRunning() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A true return means the activity consumed back itself and opened the question checked
        // next.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and leaves the activity running.
        assertFalse(activity.isFinishing());
    }
}
