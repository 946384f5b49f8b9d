/*
 * Public static, reassignable string tag that starts with the same value as LazyBrainScreenTag.
 */
package app.animation;

public abstract class LazyBrainScreenTagAlt
{
    public static String screenTag = "ac.s";
}
