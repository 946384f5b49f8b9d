/*
 * Holds the same class name string as SplashRouteTarget, in a public, non-final field.
 */
package app.splash;

public abstract class SplashRouteConfig {
    public static String fragmentClassName = "Ig.f";
}
