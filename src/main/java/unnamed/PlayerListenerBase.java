/*
 * Abstract listener base that can only be built through its av3-taking constructor.
 */
package unnamed;

public abstract class PlayerListenerBase implements PlayerListener.Listener {

    private PlayerListenerBase() {
    }

    public /* synthetic */ PlayerListenerBase(av3 marker) {
        this();
    }
}
