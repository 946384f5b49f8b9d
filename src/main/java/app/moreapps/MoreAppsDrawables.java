/*
 * Drawable resource ids for the more-apps screen: a chevron and two app icons.
 */
package app.moreapps;

public abstract class MoreAppsDrawables {
    public static int drawableRes1 = R.drawable.ic_more_app_chevron;
    public static int drawableRes2 = R.drawable.ic_more_app_klub;
    public static int drawableRes3 = R.drawable.ic_more_app_sazkabet;
}
