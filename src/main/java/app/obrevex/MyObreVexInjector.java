package app.obrevex;

import cz.garrimex.loterie.cylalix.evtavio.detail.MyObreVexFragment;

/**
 * Injects dependencies into a MyObreVexFragment instance.
 */
public interface MyObreVexInjector {
    void inject(MyObreVexFragment MyObreVexFragment);
}
