package app.cyvedex;

import cz.garrimex.loterie.maintenance.hard.CyveDexFragment;

/** The hard maintenance screen's injector; its Hilt base casts the fragment component to it. */
public interface CyveDexFragmentInjector {
    void inject(CyveDexFragment fragment);
}
