/*
 * Collects view and navigation ids as public, non-final static ints. The first part is a block of
 * 119 fixed literals; the rest read R.id entries when this class initializes, some through this
 * package's own R class, named without qualification, and some through cz.garrimex.loterie.R. No
 * field is final, so none is a constant expression: they cannot be switch case labels, and
 * reassigning one changes what every later reader sees.
 */
package app.navigation3;

public abstract class ViewIds {
    /**
     * Fixed literals in a set lettering scheme: in value order, the plain lower letters LowerA to
     * LowerZ come first, then UpperA to UpperZ, then LowerA0 to LowerZ0, then UpperA0 to UpperZ0,
     * and last LowerA1 to LowerO1. Within each run, values rise letter by letter; each upper pair
     * is written side by side, plain letter then 0 suffix.
     */
    public static int viewIdUpperA = 2131361998;
    public static int viewIdUpperA0 = 2131363364;
    public static int viewIdUpperB = 2131361999;
    public static int viewIdUpperB0 = 2131363394;
    public static int viewIdUpperC = 2131362001;
    public static int viewIdUpperC0 = 2131363395;
    public static int viewIdUpperD = 2131362182;
    public static int viewIdUpperD0 = 2131363400;
    public static int viewIdUpperE = 2131362183;
    public static int viewIdUpperE0 = 2131363452;
    public static int viewIdUpperF = 2131362202;
    public static int viewIdUpperF0 = 2131363453;
    public static int viewIdUpperG = 2131362203;
    public static int viewIdUpperG0 = 2131363455;
    public static int viewIdUpperH = 2131362216;
    public static int viewIdUpperH0 = 2131363483;
    public static int viewIdUpperI = 2131362217;
    public static int viewIdUpperI0 = 2131363484;
    public static int viewIdUpperJ = 2131362218;
    public static int viewIdUpperJ0 = 2131363510;
    public static int viewIdUpperK = 2131362219;
    public static int viewIdUpperK0 = 2131363559;
    public static int viewIdUpperL = 2131362352;
    public static int viewIdUpperL0 = 2131363592;
    public static int viewIdUpperM = 2131362413;
    public static int viewIdUpperM0 = 2131363598;
    public static int viewIdUpperN = 2131362414;
    public static int viewIdUpperN0 = 2131363642;
    public static int viewIdUpperO = 2131362542;
    public static int viewIdUpperO0 = 2131363667;
    public static int viewIdUpperP = 2131362558;
    public static int viewIdUpperP0 = 2131363672;
    public static int viewIdUpperQ = 2131362559;
    public static int viewIdUpperQ0 = 2131363689;
    public static int viewIdUpperR = 2131362594;
    public static int viewIdUpperR0 = 2131363690;
    public static int viewIdUpperS = 2131362599;
    public static int viewIdUpperS0 = 2131363692;
    public static int viewIdUpperT = 2131362628;
    public static int viewIdUpperT0 = 2131363693;
    public static int viewIdUpperU = 2131362633;
    public static int viewIdUpperU0 = 2131363694;
    public static int viewIdUpperV = 2131362642;
    public static int viewIdUpperV0 = 2131363695;
    public static int viewIdUpperW = 2131362674;
    public static int viewIdUpperW0 = 2131363696;
    public static int viewIdUpperX = 2131362678;
    public static int viewIdUpperX0 = 2131363720;
    public static int viewIdUpperY = 2131362684;
    public static int viewIdUpperY0 = 2131363721;
    public static int viewIdUpperZ = 2131362687;
    public static int viewIdUpperZ0 = 2131363756;
    /**
     * Lower-letter fields come in triples, plain, 0 and 1, down to LowerO; from LowerP on there is
     * no 1-suffixed field, so the 1 run has fifteen entries.
     */
    public static int viewIdLowerA = 2131361864;
    public static int viewIdLowerA0 = 2131362709;
    public static int viewIdLowerA1 = 2131363764;
    public static int viewIdLowerB = 2131361868;
    public static int viewIdLowerB0 = 2131362835;
    public static int viewIdLowerB1 = 2131363785;
    public static int viewIdLowerC = 2131361870;
    public static int viewIdLowerC0 = 2131362836;
    public static int viewIdLowerC1 = 2131363786;
    public static int viewIdLowerD = 2131361872;
    public static int viewIdLowerD0 = 2131362837;
    public static int viewIdLowerD1 = 2131363813;
    public static int viewIdLowerE = 2131361873;
    public static int viewIdLowerE0 = 2131362959;
    public static int viewIdLowerE1 = 2131363814;
    public static int viewIdLowerF = 2131361875;
    public static int viewIdLowerF0 = 2131362968;
    public static int viewIdLowerF1 = 2131363891;
    public static int viewIdLowerG = 2131361877;
    public static int viewIdLowerG0 = 2131362993;
    public static int viewIdLowerG1 = 2131363929;
    public static int viewIdLowerH = 2131361881;
    public static int viewIdLowerH0 = 2131363024;
    public static int viewIdLowerH1 = 2131363930;
    public static int viewIdLowerI = 2131361884;
    public static int viewIdLowerI0 = 2131363026;
    public static int viewIdLowerI1 = 2131363931;
    public static int viewIdLowerJ = 2131361886;
    public static int viewIdLowerJ0 = 2131363028;
    public static int viewIdLowerJ1 = 2131363937;
    public static int viewIdLowerK = 2131361890;
    public static int viewIdLowerK0 = 2131363038;
    public static int viewIdLowerK1 = 2131363938;
    public static int viewIdLowerL = 2131361904;
    public static int viewIdLowerL0 = 2131363044;
    public static int viewIdLowerL1 = 2131364028;
    public static int viewIdLowerM = 2131361910;
    public static int viewIdLowerM0 = 2131363045;
    public static int viewIdLowerM1 = 2131364029;
    public static int viewIdLowerN = 2131361916;
    public static int viewIdLowerN0 = 2131363110;
    public static int viewIdLowerN1 = 2131364030;
    public static int viewIdLowerO = 2131361921;
    public static int viewIdLowerO0 = 2131363190;
    public static int viewIdLowerO1 = 2131364044;
    public static int viewIdLowerP = 2131361928;
    public static int viewIdLowerP0 = 2131363191;
    public static int viewIdLowerQ = 2131361930;
    public static int viewIdLowerQ0 = 2131363208;
    public static int viewIdLowerR = 2131361935;
    public static int viewIdLowerR0 = 2131363219;
    public static int viewIdLowerS = 2131361936;
    public static int viewIdLowerS0 = 2131363263;
    public static int viewIdLowerT = 2131361947;
    public static int viewIdLowerT0 = 2131363274;
    public static int viewIdLowerU = 2131361948;
    public static int viewIdLowerU0 = 2131363275;
    public static int viewIdLowerV = 2131361949;
    public static int viewIdLowerV0 = 2131363279;
    public static int viewIdLowerW = 2131361951;
    public static int viewIdLowerW0 = 2131363291;
    public static int viewIdLowerX = 2131361965;
    public static int viewIdLowerX0 = 2131363292;
    public static int viewIdLowerY = 2131361978;
    public static int viewIdLowerY0 = 2131363311;
    public static int viewIdLowerZ = 2131361985;
    /**
     * LowerZ0 is the highest lower 0 value and sits just below UpperA0.
     */
    public static int viewIdLowerZ0 = 2131363314;

    /**
     * The view ids that the bindings read under these names.
     */
    public static int betDivider = R.id.betDivider;
    public static int betErrorSubtitle = R.id.betErrorSubtitle;
    /**
     * betErrorTitle and betErrorSubtitle, like updatesTitle and updatesSubtitle further down, are
     * separate ids for the title and subtitle views.
     */
    public static int betErrorTitle = R.id.betErrorTitle;
    public static int betIcon = R.id.betIcon;
    public static int betItemNameText = R.id.betItemNameText;
    public static int betItemRecycler = R.id.betItemRecycler;
    /**
     * betProgress, progressBar and lowerProgressBar are three distinct ids; a view answers only to
     * the one id its layout declares.
     */
    public static int betProgress = R.id.betProgress;
    public static int bottomSpace = R.id.bottomSpace;
    public static int captionText = R.id.captionText;
    public static int cardTitle = R.id.cardTitle;
    public static int decreaseButton = R.id.decreaseButton;
    public static int endIcon = R.id.endIcon;
    public static int errorItemFirstButton = R.id.errorItemFirstButton;
    public static int errorItemSecondButton = R.id.errorItemSecondButton;
    public static int errorItemTitle = R.id.errorItemTitle;
    public static int firstImage = R.id.firstImage;
    /**
     * firstTab and secondTab, like firstImage and secondImage, are pairs of separate ids.
     */
    public static int firstTab = R.id.firstTab;
    public static int icon = R.id.icon;
    public static int iconView = R.id.iconView;
    public static int labelText = R.id.labelText;
    /**
     * list, listRecycler and recyclerView read three different entries, so a lookup by one does
     * not find a view declared with another.
     */
    public static int list = R.id.list;
    public static int listRecycler = R.id.listRecycler;
    public static int listTitle = R.id.listTitle;
    public static int loadingAnimation = R.id.loadingAnimation;
    public static int lowerDivider = R.id.lowerDivider;
    public static int lowerMessageText = R.id.lowerMessageText;
    public static int lowerPrimaryButton = R.id.lowerPrimaryButton;
    public static int lowerProgressBar = R.id.lowerProgressBar;
    public static int lowerSecondaryButton = R.id.lowerSecondaryButton;
    public static int middleSpace = R.id.middleSpace;
    public static int progressAnimation = R.id.progressAnimation;
    public static int progressBar = R.id.progressBar;
    public static int recyclerView = R.id.recyclerView;
    public static int secondImage = R.id.secondImage;
    public static int secondTab = R.id.secondTab;
    public static int seekBar = R.id.seekBar;
    public static int startIcon = R.id.startIcon;
    public static int subscriptionImage = R.id.subscriptionImage;
    /**
     * subtitle, subtitleText and subtitleView are three distinct ids, as are the title variants
     * below.
     */
    public static int subtitle = R.id.subtitle;
    public static int subtitleText = R.id.subtitleText;
    public static int subtitleView = R.id.subtitleView;
    public static int successAnimation = R.id.successAnimation;
    public static int tabLayout = R.id.tabLayout;
    public static int ticketCardGuideline = R.id.ticketCardGuideline;
    public static int ticketStatusIcon = R.id.ticketStatusIcon;
    public static int ticketStatusText = R.id.ticketStatusText;
    /**
     * title, titleText and titleView read three different R.id entries, so a binding that looks up
     * one will not find a view declared with another.
     */
    public static int title = R.id.title;
    public static int titleText = R.id.titleText;
    public static int titleView = R.id.titleView;
    /**
     * topSpace, middleSpace and bottomSpace likewise read three separate entries.
     */
    public static int topSpace = R.id.topSpace;
    public static int updatesSubtitle = R.id.updatesSubtitle;
    public static int updatesTitle = R.id.updatesTitle;
    /**
     * upperDivider, lowerDivider and betDivider are separate ids, and so are upperMessageText and
     * lowerMessageText.
     */
    public static int upperDivider = R.id.upperDivider;
    public static int upperMessageText = R.id.upperMessageText;
    public static int upperSecondaryButton = R.id.upperSecondaryButton;
    public static int valueText = R.id.valueText;
    /**
     * memberDestination reads an entry named ViewIds_memberDestination, so the resource name
     * carries this class's name as a prefix and differs from the field name.
     */
    public static int memberDestination = R.id.ViewIds_memberDestination;
    /** The push opt-in prompt: home's alert queue holds its next entry back while it shows (GamingQueueEntry.knownCodes). */
    public static int blockingId1 = R.id.notificationOnboardingDestination;
    /**
     * A lottery link's redirection (MelleDorRedirectionFragment): a dialog that sends itself on to the game as it opens,
     * so the queue's next entry waits for the game rather than come over the redirection and be lost with it.
     */
    public static int blockingId2 = R.id.melleDorRedirectionFragment;
    // The my-bets list's actions (EvtaVioListDirections).
    public static int actionToLotteryAdd = cz.garrimex.loterie.R.id.actionToLotteryAdd;
    public static int actionToLotteryFilter = cz.garrimex.loterie.R.id.actionToLotteryFilter;
    public static int actionToMyBrileRo = cz.garrimex.loterie.R.id.actionToMyBrileRo;
    public static int actionToSyndicateTemplate = cz.garrimex.loterie.R.id.actionToSyndicateTemplate;
    /**
     * myFavouriteBetsDestination sits among the my-bets actions but reads the unqualified R, this
     * package's class, while its neighbours read cz.garrimex.loterie.R.
     */
    public static int myFavouriteBetsDestination = R.id.myFavouriteBetsDestination;
    public static int fenroTraRedirectionFragment = cz.garrimex.loterie.R.id.fenroTraRedirectionFragment;
    // The bet detail's actions (MyBrileRoDirections).
    public static int action_to_bet = cz.garrimex.loterie.R.id.action_to_bet;
    public static int action_to_wincheck = cz.garrimex.loterie.R.id.action_to_wincheck;
    public static int action_to_add_favourite_dialog = cz.garrimex.loterie.R.id.action_to_add_favourite_dialog;
    public static int action_to_dismiss = cz.garrimex.loterie.R.id.action_to_dismiss;
    /**
     * viewStastneDatumBet and viewStastneDatumZodiac sit with the bet detail's actions and are
     * read from the same cz.garrimex.loterie.R class.
     */
    public static int viewStastneDatumBet = cz.garrimex.loterie.R.id.viewStastneDatumBet;
    public static int viewStastneDatumZodiac = cz.garrimex.loterie.R.id.viewStastneDatumZodiac;
    /** The bet detail's destination (MyBrileRoFragment reads its dialogs' results on its own entry). */
    public static int my_bet_detail_fragment = cz.garrimex.loterie.R.id.my_bet_detail_fragment;
    /** The favourite bet's detail (MyFavouriteBrileRoFragment reads its dialogs' results on its own entry) and its actions. */
    public static int myFavouriteBrileRoFragment = cz.garrimex.loterie.R.id.myFavouriteBrileRoFragment;
    /**
     * From my_bet_detail_fragment to the end, every field reads cz.garrimex.loterie.R.
     */
    public static int actionClose = cz.garrimex.loterie.R.id.actionClose;
    public static int actionToRenameFavouriteBet = cz.garrimex.loterie.R.id.actionToRenameFavouriteBet;
}
