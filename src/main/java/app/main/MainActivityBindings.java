/*
 * Each static method writes one dependency into a separate field of the given MainActivity, so an
 * injector can set the four fields in any order.
 */
package app.main;

import biometry.BiometricPromptLauncher;
import dagger.Lazy;
import app.tracking2.TrackingDispatcher;
import app.tracking3.FirstVisitStore;
import app.tracking4.DefaultTracker;
import cz.garrimex.loterie.main.MainActivity;

public abstract class MainActivityBindings {
    public static void injectAggregator(MainActivity instance, TrackingDispatcher field) {
        instance.aggregator = field;
    }

    /**
     * Stores the dagger.Lazy wrapper itself, so the BiometricPromptLauncher is only obtained when
     * get() is first called on it.
     */
    public static void injectBiometryDialogComposer(MainActivity instance, Lazy<BiometricPromptLauncher> field) {
        instance.biometryDialogComposer = field;
    }

    public static void injectTracker(MainActivity instance, DefaultTracker field) {
        instance.tracker = field;
    }

    public static void injectTrackingPreferences(MainActivity instance, FirstVisitStore field) {
        instance.trackingPreferences = field;
    }
}
