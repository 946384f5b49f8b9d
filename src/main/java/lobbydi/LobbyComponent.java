package lobbydi;

import cz.garrimex.loterie.lobby.LobbyFragment;

public interface LobbyComponent {
    /**
     * LobbyHiltFragment.injectOnce casts the fragment's generated component to this type.
     */
    void inject(LobbyFragment fragment);
}
