/*
 * Holds one public static filter tag string with the same literal as
 * FilterTagsAlias.FILTER_TAG_ALIAS.
 */
package app.filter;

public abstract class FilterTags {
    public static String FILTER_TAG = "bi.i";
}
