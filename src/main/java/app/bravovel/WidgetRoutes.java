/*
 * Holds a mutable static route string with the same value as WidgetRoutesAlt.
 */
package app.bravovel;

public abstract class WidgetRoutes {
    public static String route = "Al.o";
}
