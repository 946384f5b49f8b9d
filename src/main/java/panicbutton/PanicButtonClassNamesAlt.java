/*
 * Holds the same string as PanicButtonClassNames, in its own separately reassignable field.
 */
package panicbutton;

public abstract class PanicButtonClassNamesAlt {

    public static String className = "cl.o";

}
