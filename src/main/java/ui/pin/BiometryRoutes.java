/*
 * Holds the same literal as BiometryRouteHolder in a separate field. Reassigning either one leaves
 * the other unchanged.
 */
package ui.pin;

public abstract class BiometryRoutes {

    public static String route = "Gk.f";

}
