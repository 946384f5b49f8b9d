/*
 * Reports a login feature flag that is fixed on: isEnabled always returns true.
 */
package app.login2;

public abstract class LoginFeatureAvailability {

    public static boolean isEnabled() {
        return true;
    }
}
