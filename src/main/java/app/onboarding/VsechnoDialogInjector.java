/*
 * Injection contract that supplies dependencies to an onboarding dialog instance.
 */
package app.onboarding;

import cz.garrimex.loterie.weltator.onboarding.WeltaTorOnboardingDialog;

public interface VsechnoDialogInjector {
    void inject(WeltaTorOnboardingDialog instance);
}
