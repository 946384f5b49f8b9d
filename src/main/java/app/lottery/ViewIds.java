/*
 * Maps names to view values through public static int fields that are not final, so any assignment
 * changes what later readers get. The first four blocks are literal numbers in separate ranges.
 * The rest each read the R.id member of the same name, so removing or renaming that member stops
 * this class compiling.
 */
package app.lottery;

public abstract class ViewIds {

    /**
     * The values from viewA to viewZ are mostly consecutive but have gaps: viewD to viewE skips
     * one and viewE to viewF skips one. A value therefore cannot be computed from its letter.
     */
    public static int viewA = 2131362728;
    public static int viewB = 2131362729;
    public static int viewC = 2131362730;
    public static int viewD = 2131362731;
    public static int viewE = 2131362733;
    public static int viewF = 2131362735;
    public static int viewG = 2131362736;
    public static int viewH = 2131362737;
    public static int viewI = 2131362738;
    public static int viewJ = 2131362739;
    public static int viewK = 2131362740;
    public static int viewL = 2131362741;
    public static int viewM = 2131362742;
    public static int viewN = 2131362743;
    public static int viewO = 2131362744;
    public static int viewP = 2131362745;
    public static int viewQ = 2131362746;
    public static int viewR = 2131362747;
    public static int viewS = 2131362748;
    public static int viewT = 2131362749;
    public static int viewU = 2131362750;
    public static int viewV = 2131362751;
    public static int viewW = 2131362752;
    public static int viewX = 2131362753;
    public static int viewY = 2131362754;
    public static int viewZ = 2131362755;

    /**
     * This block rises throughout but in uneven steps, such as viewA0 to viewB0 by 97 and viewL0
     * to viewM0 by one. Its range lies above the viewA to viewZ block.
     */
    public static int viewA0 = 2131363402;
    public static int viewB0 = 2131363499;
    public static int viewC0 = 2131363508;
    public static int viewD0 = 2131363526;
    public static int viewE0 = 2131363563;
    public static int viewF0 = 2131363579;
    public static int viewG0 = 2131363589;
    public static int viewH0 = 2131363591;
    public static int viewI0 = 2131363713;
    public static int viewJ0 = 2131363775;
    public static int viewK0 = 2131363904;
    public static int viewL0 = 2131363911;
    public static int viewM0 = 2131363912;
    public static int viewN0 = 2131363913;
    public static int viewO0 = 2131363914;
    public static int viewP0 = 2131363915;
    public static int viewQ0 = 2131363918;
    public static int viewR0 = 2131363919;
    public static int viewS0 = 2131363920;
    public static int viewT0 = 2131363922;
    public static int viewU0 = 2131363924;
    public static int viewV0 = 2131363928;
    public static int viewW0 = 2131363932;
    public static int viewX0 = 2131363933;
    public static int viewY0 = 2131363934;
    public static int viewZ0 = 2131363935;

    /**
     * These values rise with the letter but lie below viewA's value, so the order of blocks in the
     * file does not follow value order.
     */
    public static int viewLa = 2131361876;
    public static int viewLb = 2131361898;
    public static int viewLc = 2131361899;
    public static int viewLd = 2131361900;
    public static int viewLe = 2131361932;
    public static int viewLf = 2131361945;
    public static int viewLg = 2131361946;
    public static int viewLh = 2131361967;
    public static int viewLi = 2131361971;
    public static int viewLj = 2131361995;
    public static int viewLk = 2131362000;
    public static int viewLl = 2131362042;
    public static int viewLm = 2131362047;
    public static int viewLn = 2131362053;
    public static int viewLo = 2131362054;
    public static int viewLp = 2131362107;
    public static int viewLq = 2131362313;
    public static int viewLr = 2131362490;
    public static int viewLs = 2131362554;
    public static int viewLt = 2131362555;
    public static int viewLu = 2131362556;
    public static int viewLv = 2131362557;
    public static int viewLw = 2131362562;
    public static int viewLx = 2131362563;
    public static int viewLy = 2131362564;
    public static int viewLz = 2131362602;

    /**
     * The 0-suffixed and 1-suffixed fields of one letter come from two separate rising ranges. The
     * gap between them is not fixed: 845 for viewLb (3939 − 3094) but 846 for viewLg (3945 −
     * 3099). Neither value of a pair can be derived from the other.
     */
    public static int viewLa0 = 2131362788;
    public static int viewLa1 = 2131363936;
    public static int viewLb0 = 2131363094;
    public static int viewLb1 = 2131363939;
    public static int viewLc0 = 2131363095;
    public static int viewLc1 = 2131363940;
    public static int viewLd0 = 2131363096;
    public static int viewLd1 = 2131363941;
    public static int viewLe0 = 2131363097;
    public static int viewLe1 = 2131363942;
    public static int viewLf0 = 2131363098;
    public static int viewLf1 = 2131363943;
    public static int viewLg0 = 2131363099;
    public static int viewLg1 = 2131363945;
    public static int viewLh0 = 2131363100;
    public static int viewLh1 = 2131363949;
    public static int viewLi0 = 2131363102;
    public static int viewLi1 = 2131363950;
    public static int viewLj0 = 2131363103;
    public static int viewLj1 = 2131363951;
    public static int viewLk0 = 2131363138;
    public static int viewLk1 = 2131363956;
    public static int viewLl0 = 2131363192;
    public static int viewLl1 = 2131364012;
    public static int viewLm0 = 2131363193;
    public static int viewLm1 = 2131364013;
    public static int viewLn0 = 2131363295;
    public static int viewLn1 = 2131364019;
    public static int viewLo0 = 2131363308;
    public static int viewLo1 = 2131364020;
    public static int viewLp0 = 2131363309;
    public static int viewLp1 = 2131364021;
    public static int viewLq0 = 2131363310;
    public static int viewLq1 = 2131364037;
    public static int viewLr0 = 2131363312;
    public static int viewLr1 = 2131364038;
    public static int viewLs0 = 2131363315;
    public static int viewLs1 = 2131364039;
    public static int viewLt0 = 2131363316;
    public static int viewLt1 = 2131364040;
    public static int viewLu0 = 2131363393;
    public static int viewLu1 = 2131364041;
    public static int viewLv0 = 2131363396;
    public static int viewLv1 = 2131364042;
    public static int viewLw0 = 2131363397;
    public static int viewLw1 = 2131364043;
    public static int viewLx0 = 2131363398;
    public static int viewLx1 = 2131364046;
    public static int viewLy0 = 2131363399;
    public static int viewLy1 = 2131364047;
    /**
     * viewLz0 ends the 0-suffixed range, and its value is one below viewA0's.
     */
    public static int viewLz0 = 2131363401;

    /**
     * The view ids that the bindings read under these names.
     */
    public static int amountText = R.id.amountText;
    /**
     * From here on, each field name matches its member name exactly, so a lookup by either name
     * yields the same value.
     */
    public static int barrier = R.id.barrier;
    public static int calleFenBarrier = R.id.calleFenBarrier;
    /**
     * The calleFen fields form one named group of text, divider, list and check-box members. Each
     * is a separate member, so no two of them share a value.
     */
    public static int calleFenCheckBox = R.id.calleFenCheckBox;
    public static int calleFenFifthText = R.id.calleFenFifthText;
    public static int calleFenFirstDivider = R.id.calleFenFirstDivider;
    public static int calleFenFirstText = R.id.calleFenFirstText;
    public static int calleFenFourthText = R.id.calleFenFourthText;
    public static int calleFenList = R.id.calleFenList;
    public static int calleFenSecondDivider = R.id.calleFenSecondDivider;
    public static int calleFenSecondText = R.id.calleFenSecondText;
    public static int calleFenThirdDivider = R.id.calleFenThirdDivider;
    public static int calleFenThirdText = R.id.calleFenThirdText;
    /**
     * These fields are ordered alphabetically by name, not by value.
     */
    public static int constraintLayout = R.id.constraintLayout;
    public static int contentText = R.id.contentText;
    public static int dateText = R.id.dateText;
    public static int detailList = R.id.detailList;
    public static int detailSubtitle = R.id.detailSubtitle;
    public static int detailTitle = R.id.detailTitle;
    public static int detailValue = R.id.detailValue;
    public static int dividerView = R.id.dividerView;
    /**
     * The drawResult fields mirror the calleFen names but read their own members. A change to one
     * group does not affect the other.
     */
    public static int drawResultBarrier = R.id.drawResultBarrier;
    public static int drawResultDivider = R.id.drawResultDivider;
    public static int drawResultFifthText = R.id.drawResultFifthText;
    public static int drawResultFourthText = R.id.drawResultFourthText;
    public static int drawResultList = R.id.drawResultList;
    public static int drawResultThirdText = R.id.drawResultThirdText;
    /**
     * flow and the guide fields follow. The four guideline names are separate members, not one
     * value reused.
     */
    public static int flow = R.id.flow;
    public static int guideImage = R.id.guideImage;
    public static int guideTitle = R.id.guideTitle;
    public static int guideline = R.id.guideline;
    public static int guidelineCenter = R.id.guidelineCenter;
    public static int guidelineEnd = R.id.guidelineEnd;
    public static int guidelineStart = R.id.guidelineStart;
    public static int headerImage = R.id.headerImage;
    public static int headerText = R.id.headerText;
    public static int headline = R.id.headline;
    public static int headlineText = R.id.headlineText;
    /**
     * The icon fields are spelled as words (One to Four), while the image fields below use ordinal
     * words and sides.
     */
    public static int iconFour = R.id.iconFour;
    public static int iconImage = R.id.iconImage;
    public static int iconOne = R.id.iconOne;
    public static int iconThree = R.id.iconThree;
    public static int iconTwo = R.id.iconTwo;
    public static int imageCenter = R.id.imageCenter;
    public static int imageFirst = R.id.imageFirst;
    public static int imageFourth = R.id.imageFourth;
    public static int imageLeft = R.id.imageLeft;
    public static int imageRight = R.id.imageRight;
    public static int imageSecond = R.id.imageSecond;
    public static int imageThird = R.id.imageThird;
    /**
     * Fields imageView1 to imageView15 are sorted as text, so imageView10 comes right after
     * imageView1. Each reads its own member.
     */
    public static int imageView1 = R.id.imageView1;
    public static int imageView10 = R.id.imageView10;
    public static int imageView11 = R.id.imageView11;
    public static int imageView12 = R.id.imageView12;
    public static int imageView13 = R.id.imageView13;
    public static int imageView14 = R.id.imageView14;
    public static int imageView15 = R.id.imageView15;
    public static int imageView2 = R.id.imageView2;
    public static int imageView3 = R.id.imageView3;
    public static int imageView4 = R.id.imageView4;
    public static int imageView5 = R.id.imageView5;
    public static int imageView6 = R.id.imageView6;
    public static int imageView7 = R.id.imageView7;
    public static int imageView8 = R.id.imageView8;
    public static int imageView9 = R.id.imageView9;
    /**
     * labelText to resultText are single fields, each reading its own member of the same name.
     */
    public static int labelText = R.id.labelText;
    public static int loaderImage = R.id.loaderImage;
    public static int menuItemIcon = R.id.menuItemIcon;
    public static int menuItemTitle = R.id.menuItemTitle;
    public static int messageText = R.id.messageText;
    public static int olderResultsText = R.id.olderResultsText;
    public static int progressBar = R.id.progressBar;
    public static int recyclerView = R.id.recyclerView;
    /**
     * The resultDetail and resultSummary fields are two groups, each reading its own members.
     */
    public static int resultDetailBody = R.id.resultDetailBody;
    public static int resultDetailRecycler = R.id.resultDetailRecycler;
    public static int resultDetailSubtitle = R.id.resultDetailSubtitle;
    public static int resultList = R.id.resultList;
    public static int resultSummaryBarrier = R.id.resultSummaryBarrier;
    public static int resultSummaryRecycler = R.id.resultSummaryRecycler;
    public static int resultSummarySpace = R.id.resultSummarySpace;
    public static int resultSummaryTitle = R.id.resultSummaryTitle;
    public static int resultText = R.id.resultText;
    /**
     * Fields space1 to space12 are sorted as text in the same way as the imageView fields, so
     * space10 follows space1.
     */
    public static int space1 = R.id.space1;
    public static int space10 = R.id.space10;
    public static int space11 = R.id.space11;
    public static int space12 = R.id.space12;
    public static int space2 = R.id.space2;
    public static int space3 = R.id.space3;
    public static int space4 = R.id.space4;
    public static int space5 = R.id.space5;
    public static int space6 = R.id.space6;
    public static int space7 = R.id.space7;
    public static int space8 = R.id.space8;
    public static int space9 = R.id.space9;
    /**
     * subtitle and subtitleText are separate members, as are textView1 to textView3.
     */
    public static int subtitle = R.id.subtitle;
    public static int subtitleText = R.id.subtitleText;
    public static int textView1 = R.id.textView1;
    public static int textView2 = R.id.textView2;
    public static int textView3 = R.id.textView3;
    /**
     * The ticket fields are one named group, sorted alphabetically, each reading its own member.
     */
    public static int ticketBodyText = R.id.ticketBodyText;
    public static int ticketButtonSecond = R.id.ticketButtonSecond;
    public static int ticketImageFirst = R.id.ticketImageFirst;
    public static int ticketImageSecond = R.id.ticketImageSecond;
    public static int ticketImageThird = R.id.ticketImageThird;
    public static int ticketListRecycler = R.id.ticketListRecycler;
    public static int ticketSpaceFirst = R.id.ticketSpaceFirst;
    public static int ticketSpaceFourth = R.id.ticketSpaceFourth;
    public static int ticketSpaceSecond = R.id.ticketSpaceSecond;
    public static int ticketSpaceThird = R.id.ticketSpaceThird;
    public static int ticketStrokeText = R.id.ticketStrokeText;
    /**
     * The last single fields before the action-prefixed names.
     */
    public static int titleText = R.id.titleText;
    public static int topCropImage = R.id.topCropImage;
    public static int valueText = R.id.valueText;
    public static int webView = R.id.webView;
    /**
     * Two spelling styles sit side by side here, camelCase actionTo... and snake_case
     * action_to..., and each field matches its own member's spelling. actionToOnboarding and
     * action_to_onboarding are therefore different members.
     */
    public static int action_drawCheckVNN_to_brileRoVNN = R.id.action_drawCheckVNN_to_brileRoVNN;
    public static int actionToOlderResults = R.id.actionToOlderResults;
    public static int actionToBrileRo = R.id.actionToBrileRo;
    public static int actionToOnboarding = R.id.actionToOnboarding;
    public static int actionToHelpScreen = R.id.actionToHelpScreen;
    public static int actionToRulesScreen = R.id.actionToRulesScreen;
    public static int actionToDrawSummary = R.id.actionToDrawSummary;
    /**
     * drawSummaryDialog is the only name in this run without an action prefix.
     */
    public static int drawSummaryDialog = R.id.drawSummaryDialog;
    public static int actionToDrawCheck = R.id.actionToDrawCheck;
    public static int action_to_history = R.id.action_to_history;
    public static int action_to_onboarding = R.id.action_to_onboarding;
    public static int action_to_info = R.id.action_to_info;
    public static int action_to_winning_table = R.id.action_to_winning_table;
    /**
     * A field that reads its own member under the same mixed-case name.
     */
    public static int webViewObveNor = R.id.webViewObveNor;
}
