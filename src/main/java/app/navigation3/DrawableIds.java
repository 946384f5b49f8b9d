/*
 * Collects drawable ids in public static int fields: a block of fixed literals, then fields read
 * from the app's R.drawable class when this class initializes. No field is final, so none is a
 * constant expression: these names cannot serve as switch case labels, and any code can reassign a
 * field and change what every later reader sees.
 */
package app.navigation3;

public abstract class DrawableIds {
    /**
     * Fixed literals: by value, all the lower-letter fields below come before these five
     * upper-letter ones, and each group rises from A onward.
     */
    public static int drawableIdUpperA = 2131231517;
    public static int drawableIdUpperB = 2131231520;
    public static int drawableIdUpperC = 2131231524;
    public static int drawableIdUpperD = 2131231525;
    public static int drawableIdUpperE = 2131231531;
    /**
     * Twenty-six literals, LowerA to LowerZ, whose values rise letter by letter, unlike the
     * R-backed fields below, which take whatever the resource table assigns.
     */
    public static int drawableIdLowerA = 2131230976;
    public static int drawableIdLowerB = 2131230978;
    public static int drawableIdLowerC = 2131230991;
    public static int drawableIdLowerD = 2131230992;
    public static int drawableIdLowerE = 2131230993;
    public static int drawableIdLowerF = 2131230994;
    public static int drawableIdLowerG = 2131231170;
    public static int drawableIdLowerH = 2131231229;
    public static int drawableIdLowerI = 2131231230;
    public static int drawableIdLowerJ = 2131231329;
    public static int drawableIdLowerK = 2131231342;
    public static int drawableIdLowerL = 2131231343;
    public static int drawableIdLowerM = 2131231344;
    public static int drawableIdLowerN = 2131231345;
    public static int drawableIdLowerO = 2131231346;
    public static int drawableIdLowerP = 2131231348;
    public static int drawableIdLowerQ = 2131231349;
    public static int drawableIdLowerR = 2131231350;
    public static int drawableIdLowerS = 2131231351;
    public static int drawableIdLowerT = 2131231352;
    public static int drawableIdLowerU = 2131231353;
    public static int drawableIdLowerV = 2131231354;
    public static int drawableIdLowerW = 2131231355;
    public static int drawableIdLowerX = 2131231356;
    public static int drawableIdLowerY = 2131231362;
    public static int drawableIdLowerZ = 2131231417;
    /**
     * From here each value is read from cz.garrimex.loterie.R.drawable at class initialization, so
     * it follows that table rather than being written into this file.
     */
    public static int iconSmoke = cz.garrimex.loterie.R.drawable.ic_quick_bets_smoke;
    public static int activeBetsPlaceholder = cz.garrimex.loterie.R.drawable.evtavio_active_bets_placeholder;
    public static int iconSubscription = cz.garrimex.loterie.R.drawable.ic_subscription;
    /** The winning-tickets notification dialog's picture (WinNotifDialog). */
    public static int winNotifImage = cz.garrimex.loterie.R.drawable.ic_win;
    public static int iconNoSubscription = cz.garrimex.loterie.R.drawable.ic_no_subscription;
    /** The bullet before each text of a quick bet on the bet result page (BetsNextBestOffer). */
    public static int descriptionIcon = cz.garrimex.loterie.R.drawable.bet_result_description_icon;
    /** The multi-wager rows (binding.LotteryTagIconBinder, binding.StateResourceMapper): each lottery's logo, the row's background. */
    public static int logoSportka = cz.garrimex.loterie.R.drawable.logo_sportka;
    public static int logoEurojackpot = cz.garrimex.loterie.R.drawable.logo_eurojackpot;
    public static int logoEuromiliony = cz.garrimex.loterie.R.drawable.logo_euromiliony;
    public static int logoStastnych10 = cz.garrimex.loterie.R.drawable.logo_stastnych_10;
    public static int logoKasicka = cz.garrimex.loterie.R.drawable.logo_kasicka;
    public static int logoStastneDatum = cz.garrimex.loterie.R.drawable.logo_stastne_datum;
    /**
     * Field names and resource names do not always match: logoTorlaLin reads logo_extra_renta and
     * logoWeltaTor reads logo_vsechno_nebo_nic, so search by the resource name when tracing one.
     */
    public static int logoTorlaLin = cz.garrimex.loterie.R.drawable.logo_extra_renta;
    public static int logoRychla6 = cz.garrimex.loterie.R.drawable.logo_rychla_6;
    public static int logoWeltaTor = cz.garrimex.loterie.R.drawable.logo_vsechno_nebo_nic;
    public static int logoMiniRenta = cz.garrimex.loterie.R.drawable.logo_mini_renta;
    public static int logoLannoria = cz.garrimex.loterie.R.drawable.logo_lannoria;
    public static int logoKeno = cz.garrimex.loterie.R.drawable.logo_keno;
    /**
     * Two separate talsavo_state resources, one for the placed state and one for the default
     * state, so the two fields hold different ids.
     */
    public static int placedState = cz.garrimex.loterie.R.drawable.talsavo_state_placed;
    public static int defaultState = cz.garrimex.loterie.R.drawable.talsavo_state_default;
}
