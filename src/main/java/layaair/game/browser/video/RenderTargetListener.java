package layaair.game.browser.video;

/**
 * Told when a RenderTarget's surface has been made.
 */
public interface RenderTargetListener {
  /**
   * Called on the UI thread once the target's Surface exists, so getSurface is non-null inside it.
   */
  void onRenderTargetCreated();
}
