package app.fenrotra;

import cz.garrimex.loterie.selbelor.flow.redirection.FenroTraRedirectionFragment;

/**
 * The fragment component's injector of the flow redirection screen (HiltRedirectionFragment).
 */
public interface RedirectionInjector {
    /**
     * Fills the fragment's injected members.
     */
    void inject(FenroTraRedirectionFragment fragment);
}
