package syndicate5;

import cz.garrimex.loterie.cylalix.detail.ObreVexFragment;

/**
 * Implementations receive the ObreVexFragment to populate; one method only.
 */
public interface SyndicateInjector {

    void injectObreVex(ObreVexFragment fragment);

}
