/*
 * Takes one VideoSurfaceTarget through its life. Creating it adds a TextureView through posted UI
 * work, and the test fires the view's surface callbacks itself. It then checks the surface, the
 * frame readiness, the capture sizes before and after resizing, and the removal of the view on
 * dispose.
 */
package layaair.game.browser.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.TextureView;
import android.widget.AbsoluteLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoSurfaceTargetTest {

    @Test
    public void rendersIntoATextureViewAndCapturesFrames() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AbsoluteLayout matches InitSurfaceTask, which adds the view with
        // AbsoluteLayout.LayoutParams.
        AbsoluteLayout layout = new AbsoluteLayout(activity);
        activity.setContentView(layout);
        VideoSurfaceTarget target = new VideoSurfaceTarget(activity, layout);
        // A one-element array, so that the lambda can record a result the test reads afterwards.
        boolean[] created = new boolean[1];
        target.addListener(() -> created[0] = target.getSurface() != null);
        // The TextureView is added by posted UI work, so the looper must run before the layout has
        // a child.
        shadowOf(Looper.getMainLooper()).idle();

        TextureView view = (TextureView) layout.getChildAt(0);
        // Robolectric makes no surface texture for the view, so the test calls the listener
        // itself; the 10 by 10 size given here is not what captureFrame uses, as the next checks
        // show.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 10, 10);
        assertTrue(created[0]);
        assertNotNull(target.getSurface());

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Before setWidth and setHeight, a capture has the display's size.
        Bitmap frame = target.captureFrame();
        assertEquals(dm.widthPixels, frame.getWidth());
        assertEquals(dm.heightPixels, frame.getHeight());
        // The target is not ready until a frame update arrives, even though its surface already
        // exists.
        assertFalse(target.isSurfaceReady());
        view.getSurfaceTextureListener().onSurfaceTextureUpdated(null);
        assertTrue(target.isSurfaceReady());

        target.setWidth(320);
        target.setHeight(240);
        // A size set after creation is what later captures use.
        frame = target.captureFrame();
        assertEquals(320, frame.getWidth());
        assertEquals(240, frame.getHeight());

        target.dispose();
        // Removal is also posted UI work, so the looper runs before the child count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, layout.getChildCount());
    }
}
