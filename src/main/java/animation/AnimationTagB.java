/*
 * Carries the same tag value as AnimationTagA in its own non-final static field.
 */
package animation;

public abstract class AnimationTagB {
    public static String tag = "gf.A";
}
