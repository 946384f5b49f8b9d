/*
 * Maps names to drawable values through public static int fields. None of the fields is final, so
 * an assignment anywhere changes what every later reader sees. The first groups hold literal
 * numbers. The rest read R.drawable members, and several names share one drawable, so changing
 * that drawable changes every name that points to it.
 */
package app.lottery;

public abstract class DrawableIds {

    /**
     * The values rise from drawableA to drawableK but skip some numbers (drawableA to drawableB
     * skips one), so a value cannot be derived from its neighbour by adding one.
     */
    public static int drawableA = 2131231712;
    public static int drawableB = 2131231714;
    public static int drawableC = 2131231715;
    public static int drawableD = 2131231716;
    public static int drawableE = 2131231717;
    public static int drawableF = 2131231718;
    public static int drawableG = 2131231719;
    public static int drawableH = 2131231720;
    public static int drawableI = 2131231721;
    public static int drawableJ = 2131231722;
    public static int drawableK = 2131231723;

    /**
     * The L-prefixed values rise across all their blank-line groups but lie below drawableA's
     * value, so the order of fields in the file does not follow the order of values between
     * groups.
     */
    public static int drawableLa = 2131230941;
    public static int drawableLb = 2131230942;
    public static int drawableLc = 2131231032;
    public static int drawableLd = 2131231033;
    public static int drawableLe = 2131231035;

    public static int drawableLf = 2131231495;
    public static int drawableLg = 2131231497;
    public static int drawableLh = 2131231502;
    public static int drawableLi = 2131231503;
    public static int drawableLj = 2131231505;
    public static int drawableLk = 2131231506;
    public static int drawableLl = 2131231507;
    public static int drawableLm = 2131231508;
    public static int drawableLn = 2131231509;
    public static int drawableLo = 2131231510;
    public static int drawableLp = 2131231512;

    public static int drawableLq = 2131231694;
    public static int drawableLr = 2131231695;
    public static int drawableLs = 2131231696;

    public static int drawableLt = 2131231697;
    public static int drawableLu = 2131231698;
    public static int drawableLv = 2131231699;

    public static int drawableLw = 2131231700;
    public static int drawableLx = 2131231701;

    public static int drawableLy = 2131231702;
    public static int drawableLz = 2131231703;

    /**
     * winIcon and winningsIcon read the same member, so they start out equal. Reassigning one
     * leaves the other unchanged.
     */
    public static int winIcon = R.drawable.ic_win;
    public static int logo = R.drawable.ic_vsechno_nebo_nic;
    /**
     * All five primary fields read one drawable, and all five secondary fields below read another.
     * Code that picks a field by position gets the same picture whichever of the five it takes.
     */
    public static int primaryFirst = R.drawable.vnn_multiplier_primary;
    public static int primarySecond = R.drawable.vnn_multiplier_primary;
    public static int primaryThird = R.drawable.vnn_multiplier_primary;
    public static int primaryFourth = R.drawable.vnn_multiplier_primary;
    public static int primaryFifth = R.drawable.vnn_multiplier_primary;
    public static int secondaryFirst = R.drawable.vnn_multiplier_secondary;
    public static int secondarySecond = R.drawable.vnn_multiplier_secondary;
    public static int secondaryThird = R.drawable.vnn_multiplier_secondary;
    public static int secondaryFourth = R.drawable.vnn_multiplier_secondary;
    public static int secondaryFifth = R.drawable.vnn_multiplier_secondary;
    /** The WeltaTor onboarding (app.onboarding.OnboardingScreen): its background, its welcome picture, its steps' icons. */
    public static int onboarding_background = R.drawable.weltator_onboarding_background;
    /**
     * The welcome picture is a separate drawable from the background above. The step icons that
     * follow each start as one shared drawable.
     */
    public static int onboarding_youre_in_lk = R.drawable.weltator_onboarding_welcome;
    /**
     * Fields howToPlayIcon0 to howToPlayIcon7 are eight fields with one value, so each step shows
     * the same icon unless a field is reassigned.
     */
    public static int howToPlayIcon0 = R.drawable.weltator_how_to_play_step;
    public static int howToPlayIcon1 = R.drawable.weltator_how_to_play_step;
    public static int howToPlayIcon2 = R.drawable.weltator_how_to_play_step;
    public static int howToPlayIcon3 = R.drawable.weltator_how_to_play_step;
    public static int howToPlayIcon4 = R.drawable.weltator_how_to_play_step;
    public static int howToPlayIcon5 = R.drawable.weltator_how_to_play_step;
    public static int howToPlayIcon6 = R.drawable.weltator_how_to_play_step;
    public static int howToPlayIcon7 = R.drawable.weltator_how_to_play_step;
    // The repeat-bet row's win icon (app.callbacks.ExclusionAdapter).
    public static int winningsIcon = R.drawable.ic_win;
}
