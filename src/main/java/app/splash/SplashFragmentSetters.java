/*
 * Static helper that stores the given DefaultTracker in the SplashScreenFragment's tracker field.
 */
package app.splash;

import cz.garrimex.loterie.splashscreen.SplashScreenFragment;

import app.tracking4.DefaultTracker;

public abstract class SplashFragmentSetters {
    public static void setController(SplashScreenFragment m, DefaultTracker v) { m.tracker = v; }
}
