/*
 * Declares one callback that receives an OnlineTicketOverviewFragment to bind.
 */
package app.jalvedor;

import cz.garrimex.loterie.selbelor.flow.overview.OnlineTicketOverviewFragment;

public interface OverviewFragmentListener {
    // Public API
    void bindOverview(OnlineTicketOverviewFragment fragment);
}
