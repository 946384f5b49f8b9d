/*
 * Declares one method that receives a SplashScreenActivity to inject into.
 */
package app.splash;

import cz.garrimex.loterie.splashscreen.SplashScreenActivity;

public interface SplashActivityInjector {
    void inject(SplashScreenActivity activity);
}
