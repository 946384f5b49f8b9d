/*
 * Publishes a reassignable static string tag for restrictions code.
 */
package app.restrictions;

public abstract class RestrictionsTagAlias {
    public static String tag = "ul.d";
}
