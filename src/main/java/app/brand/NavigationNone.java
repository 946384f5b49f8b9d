/*
 * Singleton NavigationTarget whose toString is None; equals holds for any NavigationNone, and
 * hashCode is a fixed constant, so equal objects always hash alike.
 */
package app.brand;

public final class NavigationNone implements NavigationTarget {
    public static final NavigationNone INSTANCE = new NavigationNone();
    private NavigationNone() { }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationNone)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() { return -2016284677; }

    @Override
    public String toString() { return "None"; }
}
