/*
 * Holds view ids and navigation ids for the syndicate screens. The numbered entries are fixed int
 * values. The action and destination entries read the qualified R class, while the two binding
 * groups read an unqualified R. Java resolves that unqualified R to a class in app.resources3,
 * since the file imports nothing, so it is a different class from the qualified one. Values are
 * taken once, at class initialisation, and no field is final, so callers read them at run time and
 * none can be a switch case label.
 */
package app.resources3;

public abstract class ViewIds {
    /**
     * Upper-case entries A to K come in threes, with a 1 twin, while L to Z have only the 0 twin.
     * The values are literals, so a changed id needs editing here.
     */
    public static int viewIdUpperA = 2131362135;
    public static int viewIdUpperA0 = 2131363520;
    public static int viewIdUpperA1 = 2131363860;
    public static int viewIdUpperB = 2131362140;
    public static int viewIdUpperB0 = 2131363521;
    public static int viewIdUpperB1 = 2131363861;
    public static int viewIdUpperC = 2131362152;
    public static int viewIdUpperC0 = 2131363536;
    public static int viewIdUpperC1 = 2131363862;
    public static int viewIdUpperD = 2131362206;
    public static int viewIdUpperD0 = 2131363555;
    public static int viewIdUpperD1 = 2131363863;
    public static int viewIdUpperE = 2131362207;
    public static int viewIdUpperE0 = 2131363564;
    public static int viewIdUpperE1 = 2131364014;
    public static int viewIdUpperF = 2131362242;
    public static int viewIdUpperF0 = 2131363565;
    public static int viewIdUpperF1 = 2131364015;
    public static int viewIdUpperG = 2131362247;
    public static int viewIdUpperG0 = 2131363596;
    public static int viewIdUpperG1 = 2131364026;
    public static int viewIdUpperH = 2131362595;
    public static int viewIdUpperH0 = 2131363597;
    public static int viewIdUpperH1 = 2131364035;
    public static int viewIdUpperI = 2131362597;
    public static int viewIdUpperI0 = 2131363601;
    public static int viewIdUpperI1 = 2131364049;
    public static int viewIdUpperJ = 2131362604;
    public static int viewIdUpperJ0 = 2131363603;
    public static int viewIdUpperJ1 = 2131364050;
    public static int viewIdUpperK = 2131362627;
    public static int viewIdUpperK0 = 2131363604;
    public static int viewIdUpperK1 = 2131364051;
    public static int viewIdUpperL = 2131362634;
    public static int viewIdUpperL0 = 2131363605;
    public static int viewIdUpperM = 2131362645;
    public static int viewIdUpperM0 = 2131363606;
    public static int viewIdUpperN = 2131362647;
    public static int viewIdUpperN0 = 2131363624;
    public static int viewIdUpperO = 2131362719;
    public static int viewIdUpperO0 = 2131363625;
    public static int viewIdUpperP = 2131362721;
    public static int viewIdUpperP0 = 2131363633;
    public static int viewIdUpperQ = 2131362722;
    public static int viewIdUpperQ0 = 2131363634;
    public static int viewIdUpperR = 2131362724;
    public static int viewIdUpperR0 = 2131363640;
    public static int viewIdUpperS = 2131362799;
    public static int viewIdUpperS0 = 2131363646;
    public static int viewIdUpperT = 2131362806;
    public static int viewIdUpperT0 = 2131363680;
    public static int viewIdUpperU = 2131362814;
    public static int viewIdUpperU0 = 2131363681;
    public static int viewIdUpperV = 2131362957;
    public static int viewIdUpperV0 = 2131363683;
    public static int viewIdUpperW = 2131362984;
    public static int viewIdUpperW0 = 2131363702;
    public static int viewIdUpperX = 2131362994;
    public static int viewIdUpperX0 = 2131363714;
    public static int viewIdUpperY = 2131362998;
    public static int viewIdUpperY0 = 2131363715;
    public static int viewIdUpperZ = 2131362999;
    public static int viewIdUpperZ0 = 2131363726;
    /**
     * Lower-case entries A to Z all come in threes, each with a 0 twin and a 1 twin.
     */
    public static int viewIdA = 2131361863;
    public static int viewIdA0 = 2131363010;
    public static int viewIdA1 = 2131363748;
    public static int viewIdB = 2131361867;
    public static int viewIdB0 = 2131363020;
    public static int viewIdB1 = 2131363749;
    public static int viewIdC = 2131361871;
    public static int viewIdC0 = 2131363021;
    public static int viewIdC1 = 2131363761;
    public static int viewIdD = 2131361874;
    public static int viewIdD0 = 2131363029;
    public static int viewIdD1 = 2131363762;
    public static int viewIdE = 2131361880;
    public static int viewIdE0 = 2131363030;
    public static int viewIdE1 = 2131363763;
    public static int viewIdF = 2131361883;
    public static int viewIdF0 = 2131363058;
    public static int viewIdF1 = 2131363773;
    public static int viewIdG = 2131361895;
    public static int viewIdG0 = 2131363083;
    public static int viewIdG1 = 2131363774;
    public static int viewIdH = 2131361897;
    public static int viewIdH0 = 2131363239;
    public static int viewIdH1 = 2131363797;
    public static int viewIdI = 2131361901;
    public static int viewIdI0 = 2131363243;
    public static int viewIdI1 = 2131363798;
    public static int viewIdJ = 2131361912;
    public static int viewIdJ0 = 2131363244;
    public static int viewIdJ1 = 2131363802;
    public static int viewIdK = 2131361913;
    public static int viewIdK0 = 2131363245;
    public static int viewIdK1 = 2131363805;
    public static int viewIdL = 2131361919;
    public static int viewIdL0 = 2131363262;
    public static int viewIdL1 = 2131363808;
    public static int viewIdM = 2131361930;
    public static int viewIdM0 = 2131363265;
    public static int viewIdM1 = 2131363840;
    public static int viewIdN = 2131361933;
    public static int viewIdN0 = 2131363268;
    public static int viewIdN1 = 2131363841;
    public static int viewIdO = 2131361941;
    public static int viewIdO0 = 2131363273;
    public static int viewIdO1 = 2131363842;
    public static int viewIdP = 2131361954;
    public static int viewIdP0 = 2131363290;
    public static int viewIdP1 = 2131363843;
    public static int viewIdQ = 2131361962;
    public static int viewIdQ0 = 2131363302;
    public static int viewIdQ1 = 2131363844;
    public static int viewIdR = 2131361966;
    public static int viewIdR0 = 2131363304;
    public static int viewIdR1 = 2131363845;
    public static int viewIdS = 2131361974;
    public static int viewIdS0 = 2131363353;
    public static int viewIdS1 = 2131363846;
    public static int viewIdT = 2131361982;
    public static int viewIdT0 = 2131363458;
    public static int viewIdT1 = 2131363850;
    public static int viewIdU = 2131361983;
    public static int viewIdU0 = 2131363485;
    public static int viewIdU1 = 2131363853;
    public static int viewIdV = 2131361984;
    public static int viewIdV0 = 2131363486;
    public static int viewIdV1 = 2131363854;
    public static int viewIdW = 2131361992;
    public static int viewIdW0 = 2131363487;
    public static int viewIdW1 = 2131363855;
    public static int viewIdX = 2131361999;
    public static int viewIdX0 = 2131363488;
    public static int viewIdX1 = 2131363856;
    public static int viewIdY = 2131362046;
    public static int viewIdY0 = 2131363514;
    public static int viewIdY1 = 2131363858;
    public static int viewIdZ = 2131362126;
    public static int viewIdZ0 = 2131363515;
    public static int viewIdZ1 = 2131363859;
    /**
     * Each action field reads the navigation id of its own name from the qualified R class.
     */
    public static int actionToTypeAndShare = cz.garrimex.loterie.R.id.actionToTypeAndShare;
    /** The rename sheet's way back (RenameSyndicateActions). */
    public static int actionBack = cz.garrimex.loterie.R.id.actionBack;
    /**
     * actionToBoard and actionToBoards are two distinct ids that differ by one letter, so check
     * which one a step uses before renaming either of them.
     */
    public static int actionToSyndicateSize = cz.garrimex.loterie.R.id.actionToSyndicateSize;
    public static int actionToOverview = cz.garrimex.loterie.R.id.actionToOverview;
    public static int actionToBoard = cz.garrimex.loterie.R.id.actionToBoard;
    public static int actionToDrawType = cz.garrimex.loterie.R.id.actionToDrawType;
    public static int actionToBoards = cz.garrimex.loterie.R.id.actionToBoards;
    /** The create flow's redirection (its steps pop it) and the size step's limit sheet. */
    public static int redirectionDestination = cz.garrimex.loterie.R.id.cylalixRedirectionDestination;
    public static int actionToSizeLimit = cz.garrimex.loterie.R.id.actionToSizeLimit;

    /**
     * The view ids that the bindings read under these names.
     */
    public static int actionBarMessage = R.id.actionBarMessage;
    public static int actionBarNegativeButton = R.id.actionBarNegativeButton;
    public static int actionBarPositiveButton = R.id.actionBarPositiveButton;
    public static int actionButton = R.id.actionButton;
    /**
     * boardLabel and boardValue are two separate ids, as are prefsLabel and prefsValue, so a label
     * view and its value view are looked up independently.
     */
    public static int boardLabel = R.id.boardLabel;
    public static int boardValue = R.id.boardValue;
    public static int cardSeparator = R.id.cardSeparator;
    public static int cardTextPrimary = R.id.cardTextPrimary;
    public static int cardTextSecondary = R.id.cardTextSecondary;
    public static int filterDivider = R.id.filterDivider;
    public static int filterList = R.id.filterList;
    public static int filterTitle = R.id.filterTitle;
    public static int inputLayout = R.id.inputLayout;
    public static int listIcon = R.id.listIcon;
    public static int listRecycler = R.id.listRecycler;
    public static int listSubtitle = R.id.listSubtitle;
    public static int listTitle = R.id.listTitle;
    public static int lotteryIcon = R.id.lotteryIcon;
    /**
     * pairFirstColumn and pairSecondColumn are separate ids, as are sortFirstOption and
     * sortSecondOption.
     */
    public static int pairFirstColumn = R.id.pairFirstColumn;
    public static int pairSecondColumn = R.id.pairSecondColumn;
    public static int prefsDetail = R.id.prefsDetail;
    public static int prefsFooter = R.id.prefsFooter;
    public static int prefsLabel = R.id.prefsLabel;
    public static int prefsValue = R.id.prefsValue;
    public static int priceCardSubtitle = R.id.priceCardSubtitle;
    public static int priceCardTitle = R.id.priceCardTitle;
    public static int progressText = R.id.progressText;
    public static int scrollView = R.id.scrollView;
    /**
     * sortGroup is an id distinct from its two options and from sortTitle.
     */
    public static int sortFirstOption = R.id.sortFirstOption;
    public static int sortGroup = R.id.sortGroup;
    public static int sortSecondOption = R.id.sortSecondOption;
    public static int sortTitle = R.id.sortTitle;
    public static int textMessage = R.id.textMessage;
    public static int ticketCardSubtitle = R.id.ticketCardSubtitle;
    public static int ticketCardTitle = R.id.ticketCardTitle;
    public static int ticketListRecycler = R.id.ticketListRecycler;
    public static int titleView = R.id.titleView;

    /**
     * The views of the syndicate cards and summaries that their bindings look up.
     */
    public static int amountText = R.id.amountText;
    public static int confirmButton = R.id.confirmButton;
    /**
     * dividerBottom and dividerTop are a pair of separate ids, as are firstText and secondText.
     */
    public static int dividerBottom = R.id.dividerBottom;
    public static int dividerTop = R.id.dividerTop;
    public static int firstText = R.id.firstText;
    public static int iconView = R.id.iconView;
    public static int nameCardIcon = R.id.nameCardIcon;
    public static int nameCardTitle = R.id.nameCardTitle;
    public static int paymentTitleText = R.id.paymentTitleText;
    public static int secondText = R.id.secondText;
    /**
     * sharesCardLabel and usersSharesCardLabel are separate ids, so the two share labels are
     * looked up independently.
     */
    public static int sharesCardLabel = R.id.sharesCardLabel;
    public static int subtitleText = R.id.subtitleText;
    public static int summaryTitleText = R.id.summaryTitleText;
    /**
     * ticketListEmptyText matches ticketListRecycler by name, though the two are declared in
     * different groups.
     */
    public static int ticketListEmptyText = R.id.ticketListEmptyText;
    public static int titleText = R.id.titleText;
    public static int typeCardSubtitle = R.id.typeCardSubtitle;
    public static int typeCardTitle = R.id.typeCardTitle;
    public static int usersSharesCardLabel = R.id.usersSharesCardLabel;
    /** The marketplace syndicate's detail (ObreVexDirections): its destination, the purchase sheet and the error sheet. */
    public static int obreVexDestination = cz.garrimex.loterie.R.id.obreVexFragment;
    public static int actionToPurchaseShares = cz.garrimex.loterie.R.id.actionToPurchaseShares;
    public static int actionToSyndicateError = cz.garrimex.loterie.R.id.actionToSyndicateError;
}
