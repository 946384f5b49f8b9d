package app.quickgame.web;

import cz.garrimex.loterie.rychlekacky.RychleKackyFragment;

/**
 * The fragment component's injector of the Rychle kacky game screen (RychleKackyHiltFragmentBase).
 */
public interface UpdateCheckerImpl {
    void inject(RychleKackyFragment fragment);
}
