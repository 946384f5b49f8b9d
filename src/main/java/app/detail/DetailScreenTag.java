/*
 * Holds a public static string tag that is not final, so any code may reassign it.
 */
package app.detail;

public abstract class DetailScreenTag
{
    public static String screenTag = "ad.i0";
}
