package app.obvenor;

/**
 * The golden wheel dialog's teaser pictures (app.zallalio.ObveNorDialogFormatter): the bonus wheel's and the standard
 * wheel's.
 */
public abstract class TeaserImages {
    public static int bonusTeaser = R.drawable.bonus_wheel_teaser;
    public static int standardTeaser = R.drawable.golden_wheel_teaser;
}
