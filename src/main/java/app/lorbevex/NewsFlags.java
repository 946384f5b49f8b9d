/*
 * isEnabled returns true on every call, so any branch gated on it runs.
 */
package app.lorbevex;

public abstract class NewsFlags {
    public static boolean isEnabled() {
        return true;
    }
}
