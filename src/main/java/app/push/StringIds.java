/*
 * Collects string resource ids as mutable static ints in three groups. There are twenty-five
 * literal values named with capital letters, twenty-six literal values named with lowercase
 * letters, and thirty fields copied from R.string. Because there is no import, R here is the R
 * class of package app.push, whereas LayoutIds names cz.garrimex.loterie.R explicitly. Nothing
 * here computes or validates an id, and since no field is final, any assignment elsewhere changes
 * the id every later reader sees.
 */
package app.push;

// String resource identifiers
public abstract class StringIds {

    /**
     * The capital-letter ids rise with gaps, so a neighbour cannot be found by adding one. For
     * example, B is 2132018536 and C is 2132018538.
     */
    public static int stringIdCapA = 2132018535;
    /**
     * Each literal has to match the id generated for the intended string. A stale value resolves
     * to a different string, or lookup throws if no resource has that id.
     */
    public static int stringIdCapB = 2132018536;
    public static int stringIdCapC = 2132018538;
    public static int stringIdCapD = 2132018539;
    public static int stringIdCapE = 2132018540;
    public static int stringIdCapF = 2132018541;
    public static int stringIdCapG = 2132018542;
    public static int stringIdCapH = 2132018543;
    public static int stringIdCapI = 2132018544;
    public static int stringIdCapJ = 2132018545;
    public static int stringIdCapK = 2132018546;
    public static int stringIdCapL = 2132018547;
    public static int stringIdCapM = 2132018548;
    public static int stringIdCapN = 2132018549;
    /**
     * Another gap: N is 2132018549 and O is 2132018558.
     */
    public static int stringIdCapO = 2132018558;
    public static int stringIdCapP = 2132018561;
    public static int stringIdCapQ = 2132018562;
    public static int stringIdCapR = 2132018563;
    public static int stringIdCapS = 2132018564;
    public static int stringIdCapT = 2132018565;
    public static int stringIdCapU = 2132018566;
    public static int stringIdCapV = 2132018567;
    public static int stringIdCapW = 2132018568;
    public static int stringIdCapX = 2132018569;
    public static int stringIdCapY = 2132018570;

    /**
     * The lowercase group lies below the capital group. Its last id, Z at 2132018534, is one less
     * than capital A at 2132018535.
     */
    public static int stringIdLowerA = 2132017720;
    public static int stringIdLowerB = 2132017721;
    public static int stringIdLowerC = 2132017722;
    public static int stringIdLowerD = 2132017723;
    public static int stringIdLowerE = 2132017724;
    /**
     * A large jump here: E is 2132017724 and F is 2132018331.
     */
    public static int stringIdLowerF = 2132018331;
    public static int stringIdLowerG = 2132018332;
    public static int stringIdLowerH = 2132018333;
    public static int stringIdLowerI = 2132018334;
    public static int stringIdLowerJ = 2132018335;
    public static int stringIdLowerK = 2132018444;
    public static int stringIdLowerL = 2132018445;
    public static int stringIdLowerM = 2132018519;
    public static int stringIdLowerN = 2132018520;
    public static int stringIdLowerO = 2132018521;
    public static int stringIdLowerP = 2132018522;
    /**
     * A gap of two: P is 2132018522 and Q is 2132018524.
     */
    public static int stringIdLowerQ = 2132018524;
    public static int stringIdLowerR = 2132018525;
    public static int stringIdLowerS = 2132018526;
    public static int stringIdLowerT = 2132018527;
    /**
     * Another gap of two: T is 2132018527 and U is 2132018529.
     */
    public static int stringIdLowerU = 2132018529;
    public static int stringIdLowerV = 2132018530;
    public static int stringIdLowerW = 2132018531;
    public static int stringIdLowerX = 2132018532;
    public static int stringIdLowerY = 2132018533;
    public static int stringIdLowerZ = 2132018534;

    /**
     * Strings of the notification, consent and privacy settings, by resource name.
     */
    public static int NOTIFICATIONS_HEADER_INFO = R.string.NOTIFICATIONS_HEADER_INFO;
    /**
     * Like the field above, this copies the R.string value once during class initialization, so a
     * later write to the R field is not seen here.
     */
    public static int NOTIFICATIONS_HEADER_TITLE = R.string.NOTIFICATIONS_HEADER_TITLE;
    public static int NOTIFICATIONS_PERSONALIZED_INFO = R.string.NOTIFICATIONS_PERSONALIZED_INFO;
    public static int NOTIFICATIONS_PERSONALIZED_SWITCH_OFF = R.string.NOTIFICATIONS_PERSONALIZED_SWITCH_OFF;
    public static int NOTIFICATIONS_PERSONALIZED_SWITCH_ON = R.string.NOTIFICATIONS_PERSONALIZED_SWITCH_ON;
    public static int NOTIFICATIONS_PERSONALIZED_TITLE = R.string.NOTIFICATIONS_PERSONALIZED_TITLE;
    public static int NOTIFICATIONS_WINNING_BETS_SWITCH_OFF = R.string.NOTIFICATIONS_WINNING_BETS_SWITCH_OFF;
    public static int NOTIFICATIONS_WINNING_BETS_SWITCH_ON = R.string.NOTIFICATIONS_WINNING_BETS_SWITCH_ON;
    public static int NOTIFICATIONS_WINNING_BETS_TITLE = R.string.NOTIFICATIONS_WINNING_BETS_TITLE;
    /**
     * From here the field names switch from upper-case snake case to camel case, but each still
     * equals its R.string field name.
     */
    public static int appSettingsAction = R.string.appSettingsAction;
    public static int appSettingsMessage = R.string.appSettingsMessage;
    public static int consentPurposeAnalytics = R.string.consentPurposeAnalytics;
    public static int consentPurposeFormat = R.string.consentPurposeFormat;
    public static int consentPurposeMarketing = R.string.consentPurposeMarketing;
    public static int consentPurposeThirdPartyContent = R.string.consentPurposeThirdPartyContent;
    public static int dataReceivers = R.string.dataReceivers;
    public static int gdprButtonText = R.string.gdprButtonText;
    public static int moreInfo = R.string.moreInfo;
    public static int notificationExtraRemind = R.string.notificationExtraRemind;
    public static int notificationRemind = R.string.notificationRemind;
    public static int notificationRemindSportka = R.string.notificationRemindSportka;
    public static int notificationResults = R.string.notificationResults;
    public static int purposeAnalyticsSummary = R.string.purposeAnalyticsSummary;
    public static int purposeAnalyticsTitle = R.string.purposeAnalyticsTitle;
    public static int purposeFunctionalSummary = R.string.purposeFunctionalSummary;
    public static int purposeFunctionalTitle = R.string.purposeFunctionalTitle;
    public static int purposeMarketingSummary = R.string.purposeMarketingSummary;
    public static int purposeMarketingTitle = R.string.purposeMarketingTitle;
    public static int purposeThirdPartyContentSummary = R.string.purposeThirdPartyContentSummary;
    public static int purposeThirdPartyContentTitle = R.string.purposeThirdPartyContentTitle;
}
