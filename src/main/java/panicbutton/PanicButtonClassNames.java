/*
 * Holds one class-name string in a public static field that callers may reassign.
 */
package panicbutton;

public abstract class PanicButtonClassNames {

    public static String className = "cl.o";

}
