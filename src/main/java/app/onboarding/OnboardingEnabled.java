/*
 * Static flag check that always reports onboarding as enabled.
 */
package app.onboarding;

public abstract class OnboardingEnabled {
    public static boolean isOnboardingEnabled() {
        return true;
    }
}
