/*
 * Single hook through which a RenveRioWebFragment is handed over.
 */
package app.renverio.web;

import cz.garrimex.loterie.casino.bridge.ui.RenveRioWebFragment;

public interface WebFragmentCallback {
    void bindFragment(RenveRioWebFragment fragment);
}
