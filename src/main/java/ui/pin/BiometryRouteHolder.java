/*
 * Holds a route string in a public static field that is not final, so any code can replace it.
 */
package ui.pin;

public abstract class BiometryRouteHolder {

    public static String route = "Gk.f";
}
