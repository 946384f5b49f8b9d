/*
 * A callback with a single method that receives the fragment instance itself.
 */
package ui.pin;

import cz.garrimex.loterie.user.biometry.BiometryFragment;

public interface BiometryFragmentListener {

    public void onBiometryFragment(BiometryFragment fragment);

}
