package layaair.game.browser.video;

import android.view.TextureView;
import android.widget.AbsoluteLayout;

/**
 * Makes the target's TextureView and adds it to the target's layout; runs on the UI thread.
 */
final class InitSurfaceTask implements Runnable {
  private final VideoSurfaceTarget target;
  private final TextureView.SurfaceTextureListener listener;

  InitSurfaceTask(VideoSurfaceTarget target, TextureView.SurfaceTextureListener listener) {
    this.target = target;
    this.listener = listener;
  }

  @Override
  public void run() {
    // Made here, not in the VideoSurfaceTarget constructor, because the view must be added to the
    // layout on the UI thread.
    target.textureView = new TextureView(target.context);
    // Set before the view is added, so the onSurfaceTextureAvailable that follows attachment is
    // not missed.
    target.textureView.setSurfaceTextureListener(listener);
    // Placed at (0, 0) with the size the target holds when this task runs; setWidth/setHeight
    // later change only the bitmap, not this view.
    target.layout.addView(target.textureView,
        new AbsoluteLayout.LayoutParams(target.width, target.height, 0, 0));
  }
}
