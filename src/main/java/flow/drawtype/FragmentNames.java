/*
 * Holds a class-name string in a public static field that is not final.
 */
package flow.drawtype;

public abstract class FragmentNames {
    public static String FRAGMENT_CLASS = "Dh.i";
}
