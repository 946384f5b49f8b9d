/*
 * Declares a single method that takes an OnlineDrawFragment to inject into.
 */
package app.hilt;

import cz.garrimex.loterie.selbelor.flow.draw.OnlineDrawFragment;

public interface DrawFragmentInjector {
	void injectDrawFragment(OnlineDrawFragment fragment);
}
