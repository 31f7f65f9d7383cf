// Stand-in for the game engine's bridge to the game's script: an answer is logged where the
// engine would hand it to the script.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("ExportJavaFunction", cls.getName() + "." + method + ": " + value);
    }
}
