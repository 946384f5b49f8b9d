/*
 * Declares the inject method that injectOnce in SplashFragmentBase calls on the fragment's
 * component.
 */
package app.splash;

import cz.garrimex.loterie.splashscreen.SplashScreenFragment;

public interface SplashFragmentInjector {
    void inject(SplashScreenFragment fragment);
}
