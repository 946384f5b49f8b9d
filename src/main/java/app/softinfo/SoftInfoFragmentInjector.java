package app.softinfo;

import cz.garrimex.loterie.maintenance.soft.SoftInfoFragment;

/** The soft maintenance message's injector; its Hilt base casts the fragment component to it. */
public interface SoftInfoFragmentInjector {
    void inject(SoftInfoFragment fragment);
}
