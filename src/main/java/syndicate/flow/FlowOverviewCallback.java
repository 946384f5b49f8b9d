/*
 * A callback with a single method that receives the overview fragment instance itself.
 */
package syndicate.flow;

import cz.garrimex.loterie.cylalix.flow.overview.FlowOverviewFragment;

public interface FlowOverviewCallback {

    public void onOverviewFragment(FlowOverviewFragment fragment);

}
