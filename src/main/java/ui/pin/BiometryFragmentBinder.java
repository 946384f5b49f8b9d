/*
 * Gives a fragment its two collaborators by writing each into a separate field of the fragment.
 * The two methods touch different fields, so they can run in either order, but the fragment sees
 * each collaborator only after that method has run.
 */
package ui.pin;

import cz.garrimex.loterie.user.biometry.BiometryFragment;

import app.auth3.PowerAuthService;
import biometry.BiometryHelper;

public abstract class BiometryFragmentBinder {

    /**
     * Stores the helper in the fragment's proxy field. Nothing is checked, so a null helper is
     * stored as null.
     */
    public static void bindViewModel(BiometryFragment fragment, BiometryHelper biometryHelper) {
        fragment.powerAuthProxy = biometryHelper;
    }

    /**
     * Stores the service in a different field from bindViewModel, so calling one method does not
     * undo the other.
     */
    public static void bindConfig(BiometryFragment fragment, PowerAuthService powerAuthService) {
        fragment.powerAuthSDK = powerAuthService;
    }
}
