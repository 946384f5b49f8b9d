/*
 * Callback interface that receives a RetailTransitionFragment whenever onRetailTransition is
 * invoked.
 */
package app.retail;

import cz.garrimex.loterie.mytickets.retail.RetailTransitionFragment;

public interface RetailTransitionListener {

    void onRetailTransition(RetailTransitionFragment retailTransitionFragment);
}
