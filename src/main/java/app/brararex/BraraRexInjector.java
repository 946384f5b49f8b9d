/*
 * Declares the one injection method that HiltBraraRexFragment calls on its generated component.
 */
package app.brararex;

import cz.garrimex.loterie.brararex.BraraRexFragment;

public interface BraraRexInjector {
    void injectBraraRexFragment(BraraRexFragment fragment);
}
