/*
 * Injector contract with a single method that injects into a HowToPlayFragment.
 */
package app.lottery.ui3;

import cz.garrimex.loterie.howtoplay.HowToPlayFragment;

public interface HowToPlayComponent {
    void inject(HowToPlayFragment fragment);

}
