/*
 * Contract for injecting dependencies into a lobby stream fragment.
 */
package app.lobby.fragment;

import cz.garrimex.loterie.lobby.stream.LobbyStreamFragment;

public interface LobbyStreamInjector {
    void injectLobbyStreamFragment(LobbyStreamFragment fragment);
}
