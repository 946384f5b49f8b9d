package ui.pin;

import cz.garrimex.loterie.user.biometry.BiometryFragment;

import app.auth3.PriveVikService;
import biometry.BiometryHelper;

public abstract class BiometryFragmentBinder {

    /**
     * Field names and parameter types differ here: priveVikProxy receives the BiometryHelper.
     */
    public static void bindViewModel(BiometryFragment fragment, BiometryHelper biometryHelper) {
        fragment.priveVikProxy = biometryHelper;
    }

    /**
     * priveVikSDK receives the PriveVikService; each call overwrites the previous value.
     */
    public static void bindConfig(BiometryFragment fragment, PriveVikService priveVikService) {
        fragment.priveVikSDK = priveVikService;
    }
}
