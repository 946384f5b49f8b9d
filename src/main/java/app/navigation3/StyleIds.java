package app.navigation3;

public abstract class StyleIds {
    public static int styleA = 2131951616;
    public static int styleB = 2131951617;
    public static int styleC = 2131951618;
    public static int styleD = 2131951619;
    public static int styleE = 2131951620;
    public static int styleF = 2131951621;
    public static int styleG = 2131951630;
    public static int styleH = 2131951631;
    public static int styleI = 2131951632;
    /**
     * The Mini Renta background's three Lottie animations (MiniRentaFragment); plain placeholder shapes.
     */
    public static int animationLeft = cz.garrimex.loterie.R.raw.mini_renta_animation_left;
    public static int animationRight = cz.garrimex.loterie.R.raw.mini_renta_animation_right;
    public static int animationTop = cz.garrimex.loterie.R.raw.mini_renta_animation_top;
    /**
     * The date game's skin chooser and stake pickers (their full-screen dialog theme).
     */
    public static int AppTheme_FullScreenDialog = cz.garrimex.loterie.R.style.FullscreenDialog;
    /**
     * The bet result page's three illustrations with their descriptions (AmountLabelFormatter.pickOption):
     * plain placeholder shapes.
     */
    public static int firstOptionPrimary = cz.garrimex.loterie.R.drawable.bet_result_image_first;
    public static int firstOptionSecondary = cz.garrimex.loterie.R.string.bet_result_image_first;
    public static int secondOptionPrimary = cz.garrimex.loterie.R.drawable.bet_result_image_second;
    public static int secondOptionSecondary = cz.garrimex.loterie.R.string.bet_result_image_second;
    public static int thirdOptionPrimary = cz.garrimex.loterie.R.drawable.bet_result_image_third;
    public static int thirdOptionSecondary = cz.garrimex.loterie.R.string.bet_result_image_third;
}
