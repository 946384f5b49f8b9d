/*
 * Contract for objects that are handed a MarketplaceFragment through one attach call.
 */
package app.cylalix.viewmodel;

import cz.garrimex.loterie.cylalix.marketplace.MarketplaceFragment;

public interface MarketplaceCallback {

    void attach(MarketplaceFragment fragment);
}
