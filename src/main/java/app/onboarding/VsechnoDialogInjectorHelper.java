/*
 * Static helper that writes the given DefaultTracker into the dialog's public tracker field,
 * overwriting any earlier value.
 */
package app.onboarding;

import app.tracking4.DefaultTracker;
import cz.garrimex.loterie.weltator.onboarding.WeltaTorOnboardingDialog;

public abstract class VsechnoDialogInjectorHelper {
    public static void injectDialogNavigator(WeltaTorOnboardingDialog myDialog, DefaultTracker tracker) {
        myDialog.tracker = tracker;
    }
}
