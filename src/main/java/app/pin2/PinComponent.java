/*
 * Declares one inject method that takes a ChoosePinFragment.
 */
package app.pin2;

import cz.garrimex.loterie.user.choosepin.ChoosePinFragment;

public interface PinComponent {

    void inject(ChoosePinFragment choosePinFragment);
}
