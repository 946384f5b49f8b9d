/*
 * Holds the same class name string as SplashRouteConfig, in a public, non-final field.
 */
package app.splash;

public abstract class SplashRouteTarget {
    public static String fragmentClassName = "Ig.f";
}
