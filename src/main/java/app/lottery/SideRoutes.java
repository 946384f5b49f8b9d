/*
 * Holds the same literal as SideRouteHolder in a separate field, so reassigning one leaves the
 * other unchanged.
 */
package app.lottery;

public abstract class SideRoutes {

    public static String route = "Gl.e1";
}
