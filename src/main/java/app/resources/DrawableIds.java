/*
 * Names Android drawable resource ids as mutable static ints. A long run of literal numbered ids
 * comes first, followed by named groups for lottery artwork, card backgrounds, statistics icons,
 * tags, how-to-play backgrounds, progress ratios, logos and images. Several names share one
 * resource id, so the same drawable can be reached through more than one field. No field is final,
 * so any code can reassign an id, and every later reader gets the new value.
 */
package app.resources;

public abstract class DrawableIds {
    /**
     * These are literal numbers, not references to the generated R class, so they keep these exact
     * values whatever ids R assigns.
     */
    public static int DRAWABLE_UPPER_A = 2131231198;
    public static int DRAWABLE_UPPER_B = 2131231199;
    public static int DRAWABLE_UPPER_C = 2131231238;
    public static int DRAWABLE_UPPER_D = 2131231259;
    public static int DRAWABLE_UPPER_E = 2131231275;
    public static int DRAWABLE_UPPER_F = 2131231276;
    public static int DRAWABLE_UPPER_G = 2131231277;
    public static int DRAWABLE_UPPER_H = 2131231288;
    public static int DRAWABLE_UPPER_I = 2131231365;
    public static int DRAWABLE_UPPER_J = 2131231366;
    public static int DRAWABLE_UPPER_K = 2131231367;
    public static int DRAWABLE_UPPER_L = 2131231368;
    public static int DRAWABLE_UPPER_M = 2131231369;
    public static int DRAWABLE_UPPER_N = 2131231370;
    public static int DRAWABLE_UPPER_O = 2131231371;
    public static int DRAWABLE_UPPER_P = 2131231372;
    public static int DRAWABLE_UPPER_Q = 2131231373;
    public static int DRAWABLE_UPPER_R = 2131231374;
    public static int DRAWABLE_UPPER_S = 2131231375;
    public static int DRAWABLE_UPPER_T = 2131231376;
    public static int DRAWABLE_UPPER_U = 2131231377;
    public static int DRAWABLE_UPPER_V = 2131231378;
    public static int DRAWABLE_UPPER_W = 2131231380;
    public static int DRAWABLE_UPPER_X = 2131231395;
    public static int DRAWABLE_UPPER_Y = 2131231539;
    public static int DRAWABLE_UPPER_Z = 2131231540;
    /**
     * This lower-case series is interleaved with a zero-suffixed series that runs from A0 to W0,
     * so X, Y and Z have no zero-suffixed partner.
     */
    public static int DRAWABLE_A = 2131231037;
    public static int DRAWABLE_A0 = 2131231541;
    public static int DRAWABLE_B = 2131231038;
    public static int DRAWABLE_B0 = 2131231542;
    public static int DRAWABLE_C = 2131231039;
    public static int DRAWABLE_C0 = 2131231543;
    public static int DRAWABLE_D = 2131231040;
    public static int DRAWABLE_D0 = 2131231544;
    public static int DRAWABLE_E = 2131231041;
    public static int DRAWABLE_E0 = 2131231579;
    public static int DRAWABLE_F = 2131231042;
    public static int DRAWABLE_F0 = 2131231580;
    public static int DRAWABLE_G = 2131231112;
    public static int DRAWABLE_G0 = 2131231641;
    public static int DRAWABLE_H = 2131231124;
    public static int DRAWABLE_H0 = 2131231642;
    public static int DRAWABLE_I = 2131231125;
    public static int DRAWABLE_I0 = 2131231643;
    public static int DRAWABLE_J = 2131231126;
    public static int DRAWABLE_J0 = 2131231644;
    public static int DRAWABLE_K = 2131231127;
    public static int DRAWABLE_K0 = 2131231646;
    public static int DRAWABLE_L = 2131231128;
    public static int DRAWABLE_L0 = 2131231652;
    public static int DRAWABLE_M = 2131231131;
    public static int DRAWABLE_M0 = 2131231653;
    public static int DRAWABLE_N = 2131231132;
    public static int DRAWABLE_N0 = 2131231654;
    public static int DRAWABLE_O = 2131231186;
    public static int DRAWABLE_O0 = 2131231655;
    public static int DRAWABLE_P = 2131231187;
    public static int DRAWABLE_P0 = 2131231665;
    public static int DRAWABLE_Q = 2131231188;
    public static int DRAWABLE_Q0 = 2131231666;
    public static int DRAWABLE_R = 2131231189;
    public static int DRAWABLE_R0 = 2131231669;
    public static int DRAWABLE_S = 2131231190;
    public static int DRAWABLE_S0 = 2131231670;
    public static int DRAWABLE_T = 2131231191;
    public static int DRAWABLE_T0 = 2131231671;
    public static int DRAWABLE_U = 2131231192;
    public static int DRAWABLE_U0 = 2131231672;
    public static int DRAWABLE_V = 2131231193;
    public static int DRAWABLE_V0 = 2131231689;
    public static int DRAWABLE_W = 2131231194;
    public static int DRAWABLE_W0 = 2131231690;
    public static int DRAWABLE_X = 2131231195;
    public static int DRAWABLE_Y = 2131231196;
    public static int DRAWABLE_Z = 2131231197;
    /**
     * Per-lottery artwork from the lottery_ drawables. miniRentaName and every *Image field below
     * point to these same resources.
     */
    public static int sportka = cz.garrimex.loterie.R.drawable.lottery_sportka;
    public static int eurojackpot = cz.garrimex.loterie.R.drawable.lottery_eurojackpot;
    public static int euromiliony = cz.garrimex.loterie.R.drawable.lottery_euromiliony;
    public static int stastnych10 = cz.garrimex.loterie.R.drawable.lottery_stastnych_10;
    public static int kasicka = cz.garrimex.loterie.R.drawable.lottery_kasicka;
    public static int lannoria = cz.garrimex.loterie.R.drawable.lottery_lannoria;
    public static int keno = cz.garrimex.loterie.R.drawable.lottery_keno;
    public static int stastneDatum = cz.garrimex.loterie.R.drawable.lottery_stastne_datum;
    public static int torlaLin = cz.garrimex.loterie.R.drawable.lottery_torla_lin;
    public static int miniRenta = cz.garrimex.loterie.R.drawable.lottery_mini_renta;
    public static int rychla6 = cz.garrimex.loterie.R.drawable.lottery_rychla_6;
    public static int weltaTor = cz.garrimex.loterie.R.drawable.lottery_welta_tor;
    public static int braraRex = cz.garrimex.loterie.R.drawable.lottery_brara_rex;
    public static int rychleKacky = cz.garrimex.loterie.R.drawable.lottery_rychle_kacky;

    /**
     * The card backgrounds of a card's place in a group (single, first, middle, last).
     */
    public static int cardSingle = cz.garrimex.loterie.R.drawable.card_single;
    public static int cardTop = cz.garrimex.loterie.R.drawable.card_top;
    public static int cardMiddle = cz.garrimex.loterie.R.drawable.card_middle;
    public static int cardBottom = cz.garrimex.loterie.R.drawable.card_bottom;
    /**
     * Statistics icons: a hot icon, plus a large and a default cold variant.
     */
    public static int iconHot = cz.garrimex.loterie.R.drawable.statistics_ic_hot;
    public static int iconLarge = cz.garrimex.loterie.R.drawable.statistics_ic_cold_large;
    public static int iconDefault = cz.garrimex.loterie.R.drawable.statistics_ic_cold;
    /**
     * Tag backgrounds for eleven lotteries plus a default; weltaTor, braraRex and rychleKacky have
     * no tag field in this class.
     */
    public static int tagDefault = cz.garrimex.loterie.R.drawable.tag_default;
    public static int tagSportka = cz.garrimex.loterie.R.drawable.tag_sportka;
    public static int tagEurojackpot = cz.garrimex.loterie.R.drawable.tag_eurojackpot;
    public static int tagEuromiliony = cz.garrimex.loterie.R.drawable.tag_euromiliony;
    public static int tagStastnych10 = cz.garrimex.loterie.R.drawable.tag_stastnych_10;
    public static int tagKasicka = cz.garrimex.loterie.R.drawable.tag_kasicka;
    public static int tagLannoria = cz.garrimex.loterie.R.drawable.tag_lannoria;
    public static int tagKeno = cz.garrimex.loterie.R.drawable.tag_keno;
    public static int tagRychla6 = cz.garrimex.loterie.R.drawable.tag_rychla_6;
    public static int tagStastneDatum = cz.garrimex.loterie.R.drawable.tag_stastne_datum;
    public static int tagTorlaLin = cz.garrimex.loterie.R.drawable.tag_torla_lin;
    public static int tagMiniRenta = cz.garrimex.loterie.R.drawable.tag_mini_renta;
    /**
     * How-to-play backgrounds exist here for these four games only.
     */
    public static int bgRychla6 = cz.garrimex.loterie.R.drawable.bg_how_to_play_rychla6;
    public static int bgWeltaTor = cz.garrimex.loterie.R.drawable.bg_how_to_play_welta_tor;
    public static int bgMiniRenta = cz.garrimex.loterie.R.drawable.bg_how_to_play_mini_renta;
    public static int bgTorlaLin = cz.garrimex.loterie.R.drawable.bg_how_to_play_torla_lin;
    /**
     * This holds the same drawable as miniRenta above, but the two are separate variables, so
     * reassigning one leaves the other unchanged.
     */
    public static int miniRentaName = cz.garrimex.loterie.R.drawable.lottery_mini_renta;

    /**
     * Progress ratio backgrounds for three cases: below half, above half and exactly half.
     */
    public static int progressBelowHalf = cz.garrimex.loterie.R.drawable.progress_ratio_below_half;
    public static int progressAboveHalf = cz.garrimex.loterie.R.drawable.progress_ratio_above_half;
    public static int progressHalf = cz.garrimex.loterie.R.drawable.progress_ratio_half;
    /**
     * The lottery logos and images that app.adapters.LotteryImageBindings sets.
     */
    public static int sportkaLogo = cz.garrimex.loterie.R.drawable.logo_sportka;
    public static int eurojackpotLogo = cz.garrimex.loterie.R.drawable.logo_eurojackpot;
    public static int euromilionyLogo = cz.garrimex.loterie.R.drawable.logo_euromiliony;
    public static int stastnych10Logo = cz.garrimex.loterie.R.drawable.logo_stastnych_10;
    public static int lannoriaLogo = cz.garrimex.loterie.R.drawable.logo_lannoria;
    public static int kasickaLogo = cz.garrimex.loterie.R.drawable.logo_kasicka;
    public static int kenoLogo = cz.garrimex.loterie.R.drawable.logo_keno;
    public static int stastneDatumLogo = cz.garrimex.loterie.R.drawable.logo_stastne_datum;
    public static int rychleKackyLogo = cz.garrimex.loterie.R.drawable.logo_rychle_kacky;
    public static int miniRentaLogo = cz.garrimex.loterie.R.drawable.logo_mini_renta;
    public static int rychla6Logo = cz.garrimex.loterie.R.drawable.logo_rychla_6;
    /**
     * These two logos read differently named resources, logo_extra_renta and
     * logo_vsechno_nebo_nic, while their image fields keep the torla_lin and welta_tor names.
     */
    public static int torlaLinLogo = cz.garrimex.loterie.R.drawable.logo_extra_renta;
    public static int weltaTorLogo = cz.garrimex.loterie.R.drawable.logo_vsechno_nebo_nic;
    public static int braraRexLogo = cz.garrimex.loterie.R.drawable.logo_brara_rex;
    /**
     * The image fields repeat the lottery_ ids declared above under new names; they are
     * independent variables, so changing one does not change the other.
     */
    public static int sportkaImage = cz.garrimex.loterie.R.drawable.lottery_sportka;
    public static int eurojackpotImage = cz.garrimex.loterie.R.drawable.lottery_eurojackpot;
    public static int euromilionyImage = cz.garrimex.loterie.R.drawable.lottery_euromiliony;
    public static int stastnych10Image = cz.garrimex.loterie.R.drawable.lottery_stastnych_10;
    public static int lannoriaImage = cz.garrimex.loterie.R.drawable.lottery_lannoria;
    public static int kasickaImage = cz.garrimex.loterie.R.drawable.lottery_kasicka;
    public static int kenoImage = cz.garrimex.loterie.R.drawable.lottery_keno;
    public static int stastneDatumImage = cz.garrimex.loterie.R.drawable.lottery_stastne_datum;
    public static int rychleKackyImage = cz.garrimex.loterie.R.drawable.lottery_rychle_kacky;
    public static int miniRentaImage = cz.garrimex.loterie.R.drawable.lottery_mini_renta;
    public static int rychla6Image = cz.garrimex.loterie.R.drawable.lottery_rychla_6;
    public static int torlaLinImage = cz.garrimex.loterie.R.drawable.lottery_torla_lin;
    public static int weltaTorImage = cz.garrimex.loterie.R.drawable.lottery_welta_tor;
    public static int braraRexImage = cz.garrimex.loterie.R.drawable.lottery_brara_rex;
    /**
     * Miscellaneous icons: an info box, a checkmark, hot and cold number markers, and a board
     * section divider.
     */
    public static int infoIcon = cz.garrimex.loterie.R.drawable.ic_info_box;
    public static int ic_checkmark = cz.garrimex.loterie.R.drawable.ic_checkmark;
    public static int hotNumber = cz.garrimex.loterie.R.drawable.ic_hot_number;
    public static int coldNumber = cz.garrimex.loterie.R.drawable.ic_cold_number;
    public static int sectionDivider = cz.garrimex.loterie.R.drawable.board_section_divider;
    // The Rychle kacky game's error page image (RychleKackyError).
    public static int errorImage = cz.garrimex.loterie.R.drawable.rychle_kacky_error;
}
