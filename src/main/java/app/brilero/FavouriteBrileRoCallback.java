/*
 * Declares a callback whose only argument is the MyFavouriteBrileRoFragment instance.
 */
package app.brilero;

import cz.garrimex.loterie.selbelor.flow.favouritedetail.MyFavouriteBrileRoFragment;

public interface FavouriteBrileRoCallback {
    void onFavouriteDetailShown(MyFavouriteBrileRoFragment fragment);
}
