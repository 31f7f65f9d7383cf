/*
 * Exposes a TextureView-backed Surface as a render target whose frames can be copied into one
 * reusable bitmap. The constructor sizes that bitmap to the display and posts surface setup to the
 * UI thread. When the texture becomes available, a Surface is wrapped around it and the listeners
 * are told. surfaceReady acts as a new-frame flag: texture updates set it and captureFrame clears
 * it.
 */
package layaair.game.browser.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import java.util.ArrayList;

public final class VideoSurfaceTarget implements TextureView.SurfaceTextureListener, RenderTarget {
  TextureView textureView;
  Context context;
  Surface surface;
  AbsoluteLayout layout;

  // set when the texture has a new frame that has not been captured yet
  private boolean surfaceReady;
  Bitmap frameBitmap;
  int width;
  int height;
  private ArrayList<RenderTargetListener> listeners = new ArrayList<>();
  private SurfaceTexture surfaceTexture = null;

  public VideoSurfaceTarget(Context context, AbsoluteLayout layout) {
    this.context = context;
    this.layout = layout;

    this.surfaceReady = false;
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    this.width = dm.widthPixels;
    this.height = dm.heightPixels;

    // ARGB_8888 takes four bytes per pixel, so a 1080 by 1920 display gives a bitmap of about 8.3
    // MB, which captureFrame reuses for every frame.
    this.frameBitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
    ((Activity) context).runOnUiThread(new InitSurfaceTask(this, this));
  }

  @Override
  public final void dispose() {
    Log.i("LayaVideo", "[Debug][Video] dispose");
    ((Activity) this.context).runOnUiThread(new DisposeSurfaceTask(this));
  }

  @Override
  public final void setAlpha(int alpha) {
  }

  @Override
  public final void addListener(RenderTargetListener listener) {
    listeners.add(listener);
  }

  @Override
  public final void setVisibility(int visibility) {
  }

  @Override
  public final boolean isSurfaceReady() {
    return surfaceReady;
  }

  @Override
  public final Bitmap captureFrame() {
    surfaceReady = false;
    // Copies the TextureView's current contents into the existing bitmap rather than allocating a
    // new one, so textureView must already be set.
    textureView.getBitmap(frameBitmap);
    return frameBitmap;
  }

  @Override
  public final void setWidth(int width) {
    // Reallocates only on a change: on a 1080 by 1920 bitmap, setWidth(720) makes a 720 by 1920
    // one, while setWidth(1080) keeps the old bitmap.
    if (this.width != width) {
      this.frameBitmap = Bitmap.createBitmap(width, this.height, Bitmap.Config.ARGB_8888);
      this.width = width;
    }
  }

  @Override
  public final Surface getSurface() {
    return surface;
  }

  @Override
  public final void setHeight(int height) {
    if (this.height != height) {
      this.frameBitmap = Bitmap.createBitmap(this.width, height, Bitmap.Config.ARGB_8888);
      this.height = height;
    }
  }

  @Override
  public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    this.surfaceTexture = surface;
    this.surface = new Surface(surface);

    this.surfaceReady = true;
    // Listeners are notified in the order they were added.
    for (int i = 0; i < listeners.size(); ++i)
      listeners.get(i).onRenderTargetCreated();
  }

  @Override
  public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    // Returning false tells TextureView not to release the SurfaceTexture itself, which leaves
    // releasing it to this object's owner.
    return false;
  }

  @Override
  public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
  }

  @Override
  public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    surfaceReady = true;
  }
}
