/*
 * Drawable resource ids for the ec screens: create-win, win and win-together icons, an info icon,
 * on and off buttons, checked and unchecked states, an inactive win badge, a scratch create-win
 * image, a vertical divider and two product icons. The fields are public, static and non-final, so
 * any code can read or reassign them.
 */
package app.ralverex;

public abstract class DrawableResources {
    public static int drawableRes1 = R.drawable.ec_create_win_icon;
    public static int drawableRes2 = R.drawable.ec_info;
    public static int drawableRes3 = R.drawable.ec_off_btn;
    public static int drawableRes4 = R.drawable.ec_on_btn;
    public static int drawableRes5 = R.drawable.ec_ps_checked;
    public static int drawableRes6 = R.drawable.ec_ps_unchecked;
    public static int drawableRes7 = R.drawable.ec_scratch_create_win;
    public static int drawableRes8 = R.drawable.ec_win_badge_inactive;
    public static int drawableRes9 = R.drawable.ec_win_icon;
    public static int drawableRes10 = R.drawable.ec_win_together_icon;
    public static int drawableRes11 = R.drawable.ec_win_vertical_divider;
    public static int drawableRes12 = R.drawable.ic_loterie_product;
    public static int drawableRes13 = R.drawable.vector_drabble_fortuna_market;
}
