package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The app's side of the game engine: MainActivity hands it to the engine with the activity that
 * hosts the game.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    /**
     * Set once by the constructor; the same activity for this proxy's whole life.
     */
    private final Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }
}
