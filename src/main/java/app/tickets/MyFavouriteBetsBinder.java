/*
 * Static setters that write dependencies directly into MyFavouriteBetsListFragment fields.
 * setFavouriteBetsPresenter stores a SelbeLorConfiguration in configuration and
 * setFavouriteBetsNavigator stores a DefaultTracker in tracker, replacing any earlier value.
 */
package app.tickets;

import cz.garrimex.loterie.selbelor.myfavourite.list.MyFavouriteBetsListFragment;

import app.navigation3.SelbeLorConfiguration;
import app.tracking4.DefaultTracker;

public abstract class MyFavouriteBetsBinder {

    public static void setFavouriteBetsPresenter(MyFavouriteBetsListFragment target,
                                                 SelbeLorConfiguration impl) {
        target.configuration = impl;
    }

    public static void setFavouriteBetsNavigator(MyFavouriteBetsListFragment target,
                                                 DefaultTracker impl) {
        target.tracker = impl;
    }

}
