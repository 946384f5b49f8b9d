package app.bets2;

import cz.garrimex.loterie.selbelor.evtavio.list.EvtaVioListFragment;

/**
 * Fills the my-bets list fragment's injected fields; the component implements it.
 */
public interface EvtaVioListFragmentInjector {
    void inject(EvtaVioListFragment fragment);
}
