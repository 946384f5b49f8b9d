/*
 * Writes the passed SelbeLorConfiguration straight into the fragment's configuration field, with
 * no null check or other logic.
 */
package app.brilero;

import cz.garrimex.loterie.selbelor.flow.favouritedetail.MyFavouriteBrileRoFragment;

import app.navigation3.SelbeLorConfiguration;

public abstract class FavouriteBrileRoInjector {
    public static void injectDependency(MyFavouriteBrileRoFragment fragment, SelbeLorConfiguration config) {
        fragment.configuration = config;
    }
}
