/*
 * Exposes a non-final public static tag string that any caller can reassign.
 */
package animation;

public abstract class LoadingTagA {
    public static String tag = "gf.i";
}
