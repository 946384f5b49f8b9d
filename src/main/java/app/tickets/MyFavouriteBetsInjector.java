/*
 * Single-method contract that receives a MyFavouriteBetsListFragment for an implementation to act
 * on.
 */
package app.tickets;

import cz.garrimex.loterie.selbelor.myfavourite.list.MyFavouriteBetsListFragment;

public interface MyFavouriteBetsInjector {

    void injectMyFavouriteBets(MyFavouriteBetsListFragment fragment);

}
