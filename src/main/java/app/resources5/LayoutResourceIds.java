/*
 * Holds a layout resource id as a reassignable static int.
 */
package app.resources5;

public abstract class LayoutResourceIds {
    public static int layoutId = 2130968759;
}
