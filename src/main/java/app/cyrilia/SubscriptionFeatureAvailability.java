/*
 * Reports a subscription feature flag that is fixed on: isEnabled always returns true.
 */
package app.cyrilia;

public abstract class SubscriptionFeatureAvailability {
    public static boolean isEnabled() {
        return true;
    }
}
