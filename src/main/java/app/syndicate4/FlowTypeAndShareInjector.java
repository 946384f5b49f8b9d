/*
 * Declares one inject method taking a FlowTypeAndShareFragment.
 */
package app.syndicate4;

import cz.garrimex.loterie.cylalix.flow.typeandshare.FlowTypeAndShareFragment;

public interface FlowTypeAndShareInjector {

  void inject(FlowTypeAndShareFragment fragment);
}
