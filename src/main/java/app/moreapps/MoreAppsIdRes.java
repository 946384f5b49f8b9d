/*
 * View ids for the more-apps icon image view and its row.
 */
package app.moreapps;

public abstract class MoreAppsIdRes {
    public static int viewIdRes1 = R.id.more_app_icon_imageview;
    public static int viewIdRes2 = R.id.more_app_row;
}
