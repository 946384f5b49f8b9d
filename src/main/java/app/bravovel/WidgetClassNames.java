/*
 * Holds a mutable static class-name string with the same value as WidgetClassNamesAlt.
 */
package app.bravovel;

public abstract class WidgetClassNames {
    public static String className = "Al.D";
}
