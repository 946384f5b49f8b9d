/*
 * Holds a route string in a public static field that is not final, so any code can replace it and
 * later readers see the new value.
 */
package app.lottery;

public abstract class SideRouteHolder {

    public static String route = "Gl.e1";
}
