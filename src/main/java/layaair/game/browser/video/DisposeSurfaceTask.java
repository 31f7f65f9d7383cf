package layaair.game.browser.video;

/**
 * Takes the target's TextureView out of its layout and releases its Surface; runs on the UI thread.
 */
final class DisposeSurfaceTask implements Runnable {
  private final VideoSurfaceTarget target;

  DisposeSurfaceTask(VideoSurfaceTarget target) {
    this.target = target;
  }

  @Override
  public void run() {
    // Must run on the UI thread: Android allows view hierarchy changes only from the thread that
    // owns the views.
    target.layout.removeView(target.textureView);
    if (target.surface != null) {
      target.surface.release();
      // Nulled so that getSurface gives null afterwards rather than a released Surface.
      target.surface = null;
    }
  }
}
