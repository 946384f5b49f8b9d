/*
 * Holds a mutable static class-name string with the same value as WidgetClassNames.
 */
package app.bravovel;

public abstract class WidgetClassNamesAlt {
    public static String className = "Al.D";
}
