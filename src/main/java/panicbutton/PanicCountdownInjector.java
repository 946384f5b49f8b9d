/*
 * Single-method contract that receives a CountdownFragment for an implementation to act on.
 */
package panicbutton;

import cz.garrimex.loterie.user.panicbutton.countdown.CountdownFragment;

public interface PanicCountdownInjector {

    void injectPanicCountdown(CountdownFragment fragment);

}
