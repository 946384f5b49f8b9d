/*
 * Contract for supplying a long-exclusion fragment with its dependencies through a single inject
 * call.
 */
package exclusion;

import cz.garrimex.loterie.user.panicbutton.longexclusion.LongExclusionFragment;

public interface LongExclusionInjector {
   void inject(LongExclusionFragment fragment);
}
