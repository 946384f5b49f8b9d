package app.ralverex.detail;

import cz.garrimex.loterie.ralverex.detail.RalverexDetailFragment;

/**
 * Fills the dependencies of the RalverexDetailFragment passed in.
 */
public interface RalverexDetailInjector {
   void inject(final RalverexDetailFragment target);
}
