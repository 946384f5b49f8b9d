/*
 * Publishes a reassignable static string tag for heat-level code.
 */
package app.heatlevel;

public abstract class HeatLevelTagAlias {
    public static String tag = "uj.c";
}
