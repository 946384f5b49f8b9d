/*
 * Reports the create-syndicate feature as enabled; isEnabled always returns true.
 */
package app.syndicate2;

public abstract class CreateSyndicateFeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
