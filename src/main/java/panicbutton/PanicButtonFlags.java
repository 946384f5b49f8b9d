/*
 * isEnabled always returns true, with no condition or state behind it.
 */
package panicbutton;

public abstract class PanicButtonFlags {

    public static boolean isEnabled() {
        return true;
    }

}
