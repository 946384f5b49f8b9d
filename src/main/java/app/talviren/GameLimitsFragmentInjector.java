package app.talviren;

import cz.garrimex.loterie.user.gamelimits.GameLimitsFragment;

/** Fills the game limits screen's injected members (it has none: its view model comes from the factory). */
public interface GameLimitsFragmentInjector {
    void inject(GameLimitsFragment fragment);
}
