package lotterydetaildi;

import cz.garrimex.loterie.lobby.melledor.LobbyMelleDorFragment;

public interface LobbyMelleDorComponent {
    /**
     * LobbyMelleDorHiltFragment.injectOnce casts the fragment's generated component to this type.
     */
    void inject(LobbyMelleDorFragment fragment);
}
