package garririo;

import cz.garrimex.loterie.user.gaming.GarriRioFragment;

/** Fills the responsible-gaming hub's injected members (it has none: its view model comes from the factory). */
public interface GarriRioFragmentInjector {
    void inject(GarriRioFragment fragment);
}
