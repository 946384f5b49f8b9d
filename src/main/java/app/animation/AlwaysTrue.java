/*
 * Offers a static isEnabled check that returns true on every call.
 */
package app.animation;

public abstract class AlwaysTrue
{
    public static boolean isEnabled() {
        return true;
    }
}
