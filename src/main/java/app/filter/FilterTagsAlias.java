/*
 * Holds a second static tag string with the same literal as FilterTags.FILTER_TAG.
 */
package app.filter;

public abstract class FilterTagsAlias {
    public static String FILTER_TAG_ALIAS = "bi.i";
}
