/*
 * Implementers take a MainActivity to inject into; the call returns nothing.
 */
package app.main;

import cz.garrimex.loterie.main.MainActivity;

public interface ActivityInjector {
    void injectActivity(MainActivity activity);
}
