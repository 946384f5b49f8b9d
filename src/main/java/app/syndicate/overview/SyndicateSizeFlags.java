/*
 * isEnabled always returns true, whatever the state or input.
 */
package app.syndicate.overview;

public abstract class SyndicateSizeFlags {
    public static boolean isEnabled() {
        return true;
    }
}
