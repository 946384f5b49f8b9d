/*
 * Reassignable static string tag whose initial value matches RestrictionsTagAlias.tag.
 */
package app.restrictions;

public abstract class RestrictionsTags {
    public static String tag = "ul.d";
}
