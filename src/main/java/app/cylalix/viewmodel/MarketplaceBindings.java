/*
 * Static helpers that inject dependencies into a MarketplaceFragment by writing its fields
 * directly, one field per helper.
 */
package app.cylalix.viewmodel;

import app.res2.CoreConfiguration;
import cz.garrimex.loterie.cylalix.marketplace.MarketplaceFragment;
import app.tracking4.ScreenTracker;

public abstract class MarketplaceBindings {

    /**
     * Assigns only the fragment's configuration field; no callback object is created.
     */
    public static void setSyndicateCallback(MarketplaceFragment marketplaceFragment, CoreConfiguration configuration) {
        marketplaceFragment.configuration = configuration;
    }

    public static void setPurchaseCallback(MarketplaceFragment marketplaceFragment, ScreenTracker tracker) {
        marketplaceFragment.tracker = tracker;
    }
}
