/*
 * Holds a mutable static route string with the same value as WidgetRoutes.
 */
package app.bravovel;

public abstract class WidgetRoutesAlt {
    public static String route = "Al.o";
}
