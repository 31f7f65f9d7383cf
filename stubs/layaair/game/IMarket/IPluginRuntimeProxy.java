// Stand-in for the game engine: the type of the app's runtime proxy. The stand-in engine calls
// nothing on it.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
