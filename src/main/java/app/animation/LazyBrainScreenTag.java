/*
 * Holds a public static, non-final string tag that any code may read or reassign.
 */
package app.animation;

public abstract class LazyBrainScreenTag
{
    public static String screenTag = "ac.s";
}
