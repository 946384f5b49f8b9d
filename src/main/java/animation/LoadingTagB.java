/*
 * Carries the same tag value as LoadingTagA in its own non-final static field.
 */
package animation;

public abstract class LoadingTagB {
    public static String tag = "gf.i";
}
