package app.braradex;

import cz.garrimex.loterie.drawinfo.results.braradex.BraraDexWebViewFragment;

/**
 * Implementations receive the BraraDexWebViewFragment to populate; one method only.
 */
public interface BraraDexWebViewInjector {

    void injectBraraDexWebView(BraraDexWebViewFragment fragment);

}
