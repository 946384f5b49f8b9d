/*
 * Static injectors that write dependencies straight into a ProductPageFragment's fields: the core
 * configuration and the screen tracker.
 */
package app.productpage;

import app.res2.CoreConfiguration;
import app.tracking4.ScreenTracker;
import cz.garrimex.loterie.cylalix.productpage.ProductPageFragment;

public abstract class ProductPageFragmentBinder {

    /**
     * Overwrites any configuration already set on the fragment.
     */
    public static void setPrimaryPresenter(ProductPageFragment fragment, CoreConfiguration configuration) {
        fragment.configuration = configuration;
    }

    /**
     * Whatever the parameter name suggests, the value is stored as the fragment's tracker.
     */
    public static void setSecondaryPresenter(ProductPageFragment fragment, ScreenTracker handler) {
        fragment.tracker = handler;
    }

}
