// Stand-in for the game engine's settings: only the network check that the app reads.
package layaair.game.config;

public class config {
    private static config sInstance;

    public boolean m_bCheckNetwork = true;

    public static config GetInstance() {
        if (sInstance == null) {
            sInstance = new config();
        }
        return sInstance;
    }
}
