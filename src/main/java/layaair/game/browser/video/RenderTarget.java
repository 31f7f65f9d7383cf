package layaair.game.browser.video;

import android.graphics.Bitmap;
import android.view.Surface;

/**
 * Where a video is drawn, and from which its frames are taken.
 */
public interface RenderTarget {
  void dispose();

  void setAlpha(int alpha);

  void addListener(RenderTargetListener listener);

  void setVisibility(int visibility);

  /**
   * True while a frame has arrived that captureFrame has not yet taken.
   */
  boolean isSurfaceReady();

  Bitmap captureFrame();

  void setWidth(int width);

  Surface getSurface();

  void setHeight(int height);
}
