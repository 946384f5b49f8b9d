/*
 * Holds string ids for the syndicate screens. The numbered entries are fixed int values that come
 * in pairs and triples, such as stringA, stringA0 and stringA1. The named entries read the R class
 * when the holder is first initialised. Some strings sit under two names and several field names
 * differ from their resource names, so a search by only one of the two names finds only part of
 * the uses. No field is final, so none can be a switch case label.
 */
package app.resources3;

public abstract class StringIds {
    /**
     * stringUpperA to stringUpperZ each have one 0 twin. The values are literals, so a changed
     * resource id is not picked up here until the line is edited.
     */
    public static int stringUpperA = 2132017670;
    public static int stringUpperA0 = 2132018295;
    public static int stringUpperB = 2132017671;
    public static int stringUpperB0 = 2132018296;
    public static int stringUpperC = 2132017672;
    public static int stringUpperC0 = 2132018300;
    public static int stringUpperD = 2132017673;
    public static int stringUpperD0 = 2132018424;
    public static int stringUpperE = 2132017674;
    public static int stringUpperE0 = 2132018425;
    public static int stringUpperF = 2132017675;
    public static int stringUpperF0 = 2132018427;
    public static int stringUpperG = 2132017676;
    public static int stringUpperG0 = 2132018428;
    public static int stringUpperH = 2132017677;
    public static int stringUpperH0 = 2132018429;
    public static int stringUpperI = 2132017678;
    public static int stringUpperI0 = 2132018439;
    public static int stringUpperJ = 2132017680;
    public static int stringUpperJ0 = 2132018440;
    public static int stringUpperK = 2132017681;
    public static int stringUpperK0 = 2132018441;
    public static int stringUpperL = 2132017684;
    public static int stringUpperL0 = 2132018442;
    public static int stringUpperM = 2132017688;
    public static int stringUpperM0 = 2132018443;
    public static int stringUpperN = 2132017690;
    public static int stringUpperN0 = 2132018664;
    public static int stringUpperO = 2132017691;
    public static int stringUpperO0 = 2132018666;
    public static int stringUpperP = 2132017693;
    public static int stringUpperP0 = 2132018667;
    public static int stringUpperQ = 2132017697;
    public static int stringUpperQ0 = 2132018670;
    public static int stringUpperR = 2132017704;
    public static int stringUpperR0 = 2132018671;
    public static int stringUpperS = 2132017706;
    public static int stringUpperS0 = 2132018674;
    public static int stringUpperT = 2132017708;
    public static int stringUpperT0 = 2132018675;
    public static int stringUpperU = 2132017710;
    public static int stringUpperU0 = 2132018676;
    public static int stringUpperV = 2132017711;
    public static int stringUpperV0 = 2132018678;
    public static int stringUpperW = 2132017712;
    public static int stringUpperW0 = 2132018679;
    public static int stringUpperX = 2132017713;
    public static int stringUpperX0 = 2132018681;
    public static int stringUpperY = 2132017759;
    public static int stringUpperY0 = 2132018683;
    public static int stringUpperZ = 2132017760;
    public static int stringUpperZ0 = 2132018684;
    /**
     * The lower-case entries A to D come in threes, with a 1 twin, while E to Z have only the 0
     * twin.
     */
    public static int stringA = 2132017228;
    public static int stringA0 = 2132018062;
    public static int stringA1 = 2132018686;
    public static int stringB = 2132017392;
    public static int stringB0 = 2132018063;
    public static int stringB1 = 2132018687;
    public static int stringC = 2132017410;
    public static int stringC0 = 2132018064;
    public static int stringC1 = 2132018688;
    public static int stringD = 2132017542;
    public static int stringD0 = 2132018065;
    public static int stringD1 = 2132018689;
    public static int stringE = 2132017543;
    public static int stringE0 = 2132018066;
    public static int stringF = 2132017544;
    public static int stringF0 = 2132018067;
    public static int stringG = 2132017545;
    public static int stringG0 = 2132018068;
    public static int stringH = 2132017546;
    public static int stringH0 = 2132018069;
    public static int stringI = 2132017547;
    public static int stringI0 = 2132018070;
    public static int stringJ = 2132017548;
    public static int stringJ0 = 2132018071;
    public static int stringK = 2132017549;
    public static int stringK0 = 2132018073;
    public static int stringL = 2132017550;
    public static int stringL0 = 2132018074;
    public static int stringM = 2132017551;
    public static int stringM0 = 2132018075;
    public static int stringN = 2132017552;
    public static int stringN0 = 2132018076;
    public static int stringO = 2132017553;
    public static int stringO0 = 2132018077;
    public static int stringP = 2132017554;
    public static int stringP0 = 2132018078;
    public static int stringQ = 2132017555;
    public static int stringQ0 = 2132018079;
    public static int stringR = 2132017556;
    public static int stringR0 = 2132018080;
    public static int stringS = 2132017557;
    public static int stringS0 = 2132018081;
    public static int stringT = 2132017558;
    public static int stringT0 = 2132018082;
    public static int stringU = 2132017559;
    public static int stringU0 = 2132018084;
    public static int stringV = 2132017651;
    public static int stringV0 = 2132018085;
    public static int stringW = 2132017652;
    public static int stringW0 = 2132018086;
    public static int stringX = 2132017653;
    public static int stringX0 = 2132018087;
    public static int stringY = 2132017655;
    public static int stringY0 = 2132018089;
    public static int stringZ = 2132017656;
    public static int stringZ0 = 2132018090;
    public static int boardCountSingle = cz.garrimex.loterie.R.string.boardCountSingle;
    public static int boardCountSplit = cz.garrimex.loterie.R.string.boardCountSplit;
    /**
     * syndicateTypePublic and syndicateTypePrivate are read again below as publicTitle and
     * privateTitle. All four read R directly, so editing one name leaves its twin as it is.
     */
    public static int syndicateTypePublic = cz.garrimex.loterie.R.string.syndicateTypePublic;
    public static int syndicateTypePrivate = cz.garrimex.loterie.R.string.syndicateTypePrivate;
    /**
     * The drawDay* fields read drawTuesday, drawWednesday, drawFriday and drawSunday, whose
     * resource names lack the Day of the field names.
     */
    public static int drawDayTuesday = cz.garrimex.loterie.R.string.drawTuesday;
    public static int drawDayWednesday = cz.garrimex.loterie.R.string.drawWednesday;
    public static int drawDayFriday = cz.garrimex.loterie.R.string.drawFriday;
    public static int drawDaySunday = cz.garrimex.loterie.R.string.drawSunday;

    /**
     * syndicateTitle and listSeparator each read a resource of the same name.
     */
    public static int syndicateTitle = cz.garrimex.loterie.R.string.syndicateTitle;
    public static int listSeparator = cz.garrimex.loterie.R.string.listSeparator;
    /** The syndicate type step's titles and descriptions (SyndicateTypeLabels). */
    public static int publicTitle = cz.garrimex.loterie.R.string.syndicateTypePublic;
    public static int privateTitle = cz.garrimex.loterie.R.string.syndicateTypePrivate;
    public static int publicDescription = cz.garrimex.loterie.R.string.syndicate_type_public_description;
    public static int privateDescription = cz.garrimex.loterie.R.string.syndicate_type_private_description;
    /** The rename sheet's messages (RenameSyndicateDialog). */
    public static int suggestedNameError = cz.garrimex.loterie.R.string.syndicate_rename_load_error;
    public static int retry = cz.garrimex.loterie.R.string.retry;
    public static int renameSyndicateError = cz.garrimex.loterie.R.string.syndicate_rename_save_error;
    /**
     * These three sit under the rename group but read the lottery tag and syndicate size
     * resources, and their field names are camelCase forms of those resource names.
     */
    public static int lotteryTagSubtitle = cz.garrimex.loterie.R.string.lottery_tag_subtitle;
    public static int syndicateSizeDescription = cz.garrimex.loterie.R.string.syndicate_size_description;
    public static int syndicateSizePrefixed = cz.garrimex.loterie.R.string.syndicate_size_prefixed;
    /** The marketplace's filter chips (FilterFormatter). */
    public static int filterLotteryTag = cz.garrimex.loterie.R.string.marketplace_filter_lottery;
    public static int filterPercentage = cz.garrimex.loterie.R.string.marketplace_filter_percentage;
    public static int filterPrice = cz.garrimex.loterie.R.string.marketplace_filter_price;
    public static int filterSize = cz.garrimex.loterie.R.string.marketplace_filter_size;
    public static int filterName = cz.garrimex.loterie.R.string.marketplace_filter_name;
    /** The my-syndicates list's subtitle row (TicketSummaryBinding). */
    public static int ticketSummaryText = cz.garrimex.loterie.R.string.my_syndicates_subtitle;
    /** The marketplace syndicate's detail (ObreVexFragment): the share chooser's title, a closed syndicate, a failed purchase start. */
    public static int shareTitle = cz.garrimex.loterie.R.string.syndicate_detail_share_title;
    public static int closeMessage = cz.garrimex.loterie.R.string.syndicate_detail_closed;
    public static int errorMessage = cz.garrimex.loterie.R.string.syndicate_detail_error;
    /** The syndicate create flow: the size step's load error, the boards' description, the create sheet. */
    public static int syndicateSizeError = cz.garrimex.loterie.R.string.syndicate_flow_size_error;
    public static int boardsDescription = cz.garrimex.loterie.R.string.syndicate_flow_boards_description;
    public static int createSyndicateTitle = cz.garrimex.loterie.R.string.syndicate_create_title;
    public static int createSyndicateConfirm = cz.garrimex.loterie.R.string.syndicate_create_confirm;
    public static int createSyndicateError = cz.garrimex.loterie.R.string.syndicate_create_error;
    /** The marketplace's filter dialog: its categories, a range's value and the button that shows the results. */
    public static int filterCategoryLottery = cz.garrimex.loterie.R.string.filter_category_lottery;
    public static int filterCategorySize = cz.garrimex.loterie.R.string.filter_category_size;
    public static int filterCategoryPriceRange = cz.garrimex.loterie.R.string.filter_category_price_range;
    public static int filterCategoryPercentageRange = cz.garrimex.loterie.R.string.filter_category_percentage_range;
    public static int filterCategoryDrawDay = cz.garrimex.loterie.R.string.filter_category_draw_day;
    /**
     * percentValue and the two display-results texts are separate resources, so the default and
     * error versions of the button each have their own string.
     */
    public static int percentValue = cz.garrimex.loterie.R.string.filter_percent_value;
    public static int displayResultsDefault = cz.garrimex.loterie.R.string.filter_display_results_default;
    public static int displayResultsError = cz.garrimex.loterie.R.string.filter_display_results_error;
    /** How syndicates work's two buttons (help.HelpActionLabel). */
    public static int helpFaq = cz.garrimex.loterie.R.string.help_faq;
    public static int helpOpenCylalix = cz.garrimex.loterie.R.string.help_open_cylalix;
}
