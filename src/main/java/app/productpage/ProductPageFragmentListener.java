/*
 * Callback notified with the product page fragment once it is ready.
 */
package app.productpage;

import cz.garrimex.loterie.cylalix.productpage.ProductPageFragment;

public interface ProductPageFragmentListener {
    void onProductPageReady(ProductPageFragment fragment);
}
