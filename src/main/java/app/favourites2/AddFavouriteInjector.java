/*
 * Declares one inject method taking an AddFavouriteDialogFragment.
 */
package app.favourites2;

import cz.garrimex.loterie.selbelor.evtavio.addfavourite.AddFavouriteDialogFragment;

public interface AddFavouriteInjector {

  void inject(AddFavouriteDialogFragment fragment);
}
