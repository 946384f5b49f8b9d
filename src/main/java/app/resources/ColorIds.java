/*
 * Maps names to Android resource ids as mutable static ints. Sixteen literal ids come first, then
 * lottery colours, heat colours, two integer resources, draw-option colours and a gradient pair.
 * No field is final, so any code can reassign an id, and later readers see whatever value was last
 * stored.
 */
package app.resources;

public abstract class ColorIds {
    /**
     * These are literal numbers, not references to the generated R class, so they do not follow
     * any change to the ids R assigns.
     */
    public static int COLOR_A = 2131099861;
    public static int COLOR_B = 2131099863;
    public static int COLOR_C = 2131099865;
    public static int COLOR_D = 2131099886;
    public static int COLOR_E = 2131099888;
    public static int COLOR_F = 2131099890;
    public static int COLOR_G = 2131100520;
    public static int COLOR_H = 2131100607;
    public static int COLOR_I = 2131100608;
    public static int COLOR_J = 2131100615;
    public static int COLOR_K = 2131100638;
    public static int COLOR_L = 2131100642;
    public static int COLOR_M = 2131100682;
    public static int COLOR_N = 2131100684;
    public static int COLOR_O = 2131100686;
    public static int COLOR_P = 2131100740;
    /**
     * Per-lottery colours, one field per game, each taken from an R.color entry with the
     * color_lottery_ prefix.
     */
    public static int sportka = cz.garrimex.loterie.R.color.color_lottery_sportka;
    public static int eurojackpot = cz.garrimex.loterie.R.color.color_lottery_eurojackpot;
    public static int euromiliony = cz.garrimex.loterie.R.color.color_lottery_euromiliony;
    public static int stastnych10 = cz.garrimex.loterie.R.color.color_lottery_stastnych_10;
    public static int kasicka = cz.garrimex.loterie.R.color.color_lottery_kasicka;
    public static int lannoria = cz.garrimex.loterie.R.color.color_lottery_lannoria;
    public static int keno = cz.garrimex.loterie.R.color.color_lottery_keno;
    public static int stastneDatum = cz.garrimex.loterie.R.color.color_lottery_stastne_datum;
    public static int torlaLin = cz.garrimex.loterie.R.color.color_lottery_torla_lin;
    public static int miniRenta = cz.garrimex.loterie.R.color.color_lottery_mini_renta;
    public static int rychla6 = cz.garrimex.loterie.R.color.color_lottery_rychla_6;
    /**
     * Statistics heat colours, one for the highlighted state and one for the default state.
     */
    public static int heatHighlight = cz.garrimex.loterie.R.color.statistics_heat_highlight;
    public static int heatDefault = cz.garrimex.loterie.R.color.statistics_heat_default;
    /**
     * These two read R.integer resources, not colours, so they must be fetched as integer
     * resources rather than as colour ones.
     */
    public static int paddingLarge = cz.garrimex.loterie.R.integer.statistics_title_padding_large;
    public static int paddingDefault = cz.garrimex.loterie.R.integer.statistics_title_padding_default;
    /**
     * Unlike the per-lottery entries above, these two use the lottery_ prefix, and weltaTor reads
     * the resource named lottery_vsechno_nebo_nic.
     */
    public static int rychleKacky = cz.garrimex.loterie.R.color.lottery_rychle_kacky;
    public static int weltaTor = cz.garrimex.loterie.R.color.lottery_vsechno_nebo_nic;
    /** Draw option colours (TagColors): the selected radio tint and the option texts, white on the option's card,
     * which takes the lottery's colour when chosen and tag_unchecked otherwise (LotteryTagDrawables.getTagColorStates).
     * No lottery is highlighted (FilterDefaults.highlightedTags), so the highlight colours are the default ones. */
    public static int defaultTint = android.R.color.white;
    public static int highlightTint = android.R.color.white;
    public static int defaultText = cz.garrimex.loterie.R.color.draw_option_text;
    public static int highlightText = cz.garrimex.loterie.R.color.draw_option_text;
    // The Rychle kacky game's error page background gradient (RychleKackyError).
    public static int gradientStart = cz.garrimex.loterie.R.color.rychle_kacky_gradient_start;
    public static int gradientEnd = cz.garrimex.loterie.R.color.rychle_kacky_gradient_end;
}
