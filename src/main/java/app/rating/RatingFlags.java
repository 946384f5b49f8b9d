/*
 * isEnabled returns true on every call, so any branch gated on it runs.
 */
package app.rating;

public abstract class RatingFlags {
    public static boolean isEnabled() {
        return true;
    }
}
