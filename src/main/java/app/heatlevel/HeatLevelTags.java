/*
 * Reassignable static string tag whose initial value matches HeatLevelTagAlias.tag.
 */
package app.heatlevel;

public abstract class HeatLevelTags {
    public static String tag = "uj.c";
}
