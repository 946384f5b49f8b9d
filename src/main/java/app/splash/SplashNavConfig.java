/*
 * Holds the same class name string as SplashNavTarget, in a public, non-final field.
 */
package app.splash;

public abstract class SplashNavConfig {
    public static String fragmentClassName = "Ig.z";
}
