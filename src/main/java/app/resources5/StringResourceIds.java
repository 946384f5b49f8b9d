/*
 * Holds a string resource id as a reassignable static int.
 */
package app.resources5;

public abstract class StringResourceIds {
    public static int textId = 2132083009;
}
