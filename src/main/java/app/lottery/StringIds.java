/*
 * Maps names to string values through public static int fields that are not final. The first block
 * holds literal numbers. The later fields read R.string members, and several names read the same
 * member, so they start out equal and change together when that member changes.
 */
package app.lottery;

public abstract class StringIds {

    /**
     * The values from stringA to stringZ rise with the letter but have gaps (stringF to stringG
     * skips two), so none can be derived from a neighbour.
     */
    public static int stringA = 2132018923;
    public static int stringB = 2132018925;
    public static int stringC = 2132018926;
    public static int stringD = 2132018927;
    public static int stringE = 2132018928;
    public static int stringF = 2132018929;
    public static int stringG = 2132018932;
    public static int stringH = 2132018933;
    public static int stringI = 2132018935;
    public static int stringJ = 2132018937;
    public static int stringK = 2132018938;
    public static int stringL = 2132018939;
    public static int stringM = 2132018940;
    public static int stringN = 2132018942;
    public static int stringO = 2132018943;
    public static int stringP = 2132018945;
    public static int stringQ = 2132018947;
    public static int stringR = 2132018949;
    public static int stringS = 2132018950;
    public static int stringT = 2132018951;
    public static int stringU = 2132018952;
    public static int stringV = 2132018953;
    public static int stringW = 2132018956;
    public static int stringX = 2132018957;
    public static int stringY = 2132018958;
    public static int stringZ = 2132018959;
    /**
     * stringLa0 continues the rising run after stringZ. It is a different value from stringLa
     * further down, even though the names differ only by a suffix.
     */
    public static int stringLa0 = 2132018961;
    /**
     * The values from stringLb to stringLz lie below stringA's value and rise with gaps, so the
     * order of fields does not follow value order across the blocks.
     */
    public static int stringLb = 2132018889;
    public static int stringLc = 2132018890;
    public static int stringLd = 2132018891;
    public static int stringLe = 2132018892;
    public static int stringLf = 2132018893;
    public static int stringLg = 2132018896;
    public static int stringLh = 2132018897;
    public static int stringLi = 2132018898;
    public static int stringLj = 2132018899;
    public static int stringLk = 2132018900;
    public static int stringLl = 2132018901;
    public static int stringLm = 2132018903;
    public static int stringLn = 2132018904;
    public static int stringLo = 2132018905;
    public static int stringLp = 2132018906;
    public static int stringLq = 2132018907;
    public static int stringLr = 2132018908;
    public static int stringLs = 2132018910;
    public static int stringLt = 2132018912;
    public static int stringLu = 2132018913;
    public static int stringLv = 2132018916;
    public static int stringLw = 2132018917;
    public static int stringLx = 2132018919;
    public static int stringLy = 2132018920;
    public static int stringLz = 2132018922;
    /**
     * stringLa lies far below every other literal in this class.
     */
    public static int stringLa = 2132017220;
    /**
     * winAmount and noWin read the same members as winningsFormat and noWinnings below.
     */
    public static int winAmount = R.string.draw_check_win_amount;
    public static int noWin = R.string.draw_check_no_win;
    public static int vnnMaxWinMessage = R.string.vnn_max_win_message;
    public static int vnnUpsellNoBets = R.string.vnn_upsell_no_bets;
    public static int vnnUpsellFewBets = R.string.vnn_upsell_few_bets;
    /**
     * confirmBetText and the four fields after it each read a differently named member, so their
     * names here do not have to match those members.
     */
    public static int confirmBetText = R.string.vnn_confirm_bet;
    public static int linkText = R.string.vnn_generate_random;
    public static int resultsLink = R.string.words_repeat_bet;
    public static int braraDexResults = R.string.vnn_results_link;
    public static int actionTitle = R.string.detail_versiontemporaryoff;
    /**
     * Summary win and loss texts, each a separate member.
     */
    public static int drawSummaryWin = R.string.vnn_draw_summary_win;
    public static int drawSummaryLoss = R.string.vnn_draw_summary_loss;
    public static int multiplierFormat = R.string.vnn_multiplier_format;
    /**
     * bet_detail_stake is also read by stakeFormat, and draw_check_duration's member is also read
     * by drawCount and durationLabel. That gives three fields starting with the same value.
     */
    public static int bet_detail_stake = R.string.vnn_bet_detail_stake;
    public static int bet_detail_number = R.string.vnn_bet_detail_number;
    public static int draw_check_duration = R.string.vnn_draw_check_duration;
    public static int draw_check_price = R.string.vnn_draw_check_price;
    /** The WeltaTor onboarding (app.onboarding.OnboardingScreen): its button (next, and play on the last page) and welcome. */
    public static int defaultButtonText = R.string.weltator_onboarding_next;
    public static int alternativeButtonText = R.string.weltator_onboarding_done;
    /**
     * Three fields, each reading its own member of the same name.
     */
    public static int onboarding_congratulations = R.string.weltator_onboarding_congratulations;
    public static int onboarding_lets_set_it_off = R.string.weltator_onboarding_lets_set_it_off;
    public static int onboarding_you_are_awesome = R.string.weltator_onboarding_you_are_awesome;
    // The repeat-bet rows (app.callbacks.ExclusionAdapter): the draw check's row texts.
    public static int betAmountFormat = R.string.vnn_draw_check_price;
    public static int winningsFormat = R.string.draw_check_win_amount;
    public static int noWinnings = R.string.draw_check_no_win;
    public static int drawCount = R.string.vnn_draw_check_duration;
    // The WeltaTor selection sheet (WeltaTorSelectionDialog): its bet button and its duration and stake.
    public static int placeBetDisabled = R.string.words_place_bet;
    public static int placeBetAmount = R.string.vnn_selection_place_bet_amount;
    public static int durationLabel = R.string.vnn_draw_check_duration;
    public static int stakeFormat = R.string.vnn_bet_detail_stake;
}
