/*
 * String resource ids for the more-apps screen, one name and one description for each of the three
 * listed apps. Each name field is followed by its description.
 */
package app.moreapps;

public abstract class MoreAppsStringRes {
    public static int stringRes1 = R.string.more_apps_garrimex_bet_name;
    public static int stringRes2 = R.string.more_apps_garrimex_bet_description;
    public static int stringRes3 = R.string.more_apps_garrimex_hry_name;
    public static int stringRes4 = R.string.more_apps_garrimex_hry_description;
    public static int stringRes5 = R.string.more_apps_klub_name;
    public static int stringRes6 = R.string.more_apps_klub_description;
}
