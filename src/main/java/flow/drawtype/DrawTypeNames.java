/*
 * Holds a class-name string in a public, non-final static field.
 */
package flow.drawtype;

public abstract class DrawTypeNames {
    public static String FRAGMENT_CLASS = "Dh.i";
}
