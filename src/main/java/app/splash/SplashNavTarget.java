/*
 * Holds the same class name string as SplashNavConfig, in a public, non-final field.
 */
package app.splash;

public abstract class SplashNavTarget {
    public static String fragmentClassName = "Ig.z";
}
