/*
 * Public static, reassignable string tag that starts with the same value as DetailScreenTag.
 */
package app.detail;

public abstract class DetailScreenTagAlt
{
    public static String screenTag = "ad.i0";
}
