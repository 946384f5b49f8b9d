/*
 * Reports a feature flag that is fixed on, since isEnabled always returns true.
 */
package app.bottomsheet;

public abstract class FeatureAvailability {
  public static boolean isEnabled() {
        return true;
    }
}
