package results;

import cz.garrimex.loterie.drawinfo.results.older.OlderResultsFragment;

/**
 * Implementations receive the OlderResultsFragment to populate; one method only.
 */
public interface OlderResultsFragmentInjector {

    void inject(OlderResultsFragment fragment);

}
