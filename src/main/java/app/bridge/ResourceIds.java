/*
 * Collects integer string-resource ids as static fields. The lettered fields textIdA to textIdQ
 * hold fixed literals. The named fields copy their values from the app's generated R.string class
 * when this class initialises. Only the named fields follow changes to the resource table.
 */
package app.bridge;

public abstract class ResourceIds {

    /**
     * textIdA to textIdG and textIdI to textIdQ are runs of consecutive literals, and textIdH
     * stands apart. Nothing in this class ties any literal to a resource name.
     */
    public static int textIdA = 2132017535;

    public static int textIdB = 2132017536;

    public static int textIdC = 2132017537;

    public static int textIdD = 2132017538;

    public static int textIdE = 2132017539;

    public static int textIdF = 2132017540;

    public static int textIdG = 2132017541;

    public static int textIdH = 2132017561;

    public static int textIdI = 2132017570;

    public static int textIdJ = 2132017571;

    public static int textIdK = 2132017572;

    public static int textIdL = 2132017573;

    public static int textIdM = 2132017574;

    public static int textIdN = 2132017575;

    public static int textIdO = 2132017576;

    public static int textIdP = 2132017577;

    public static int textIdQ = 2132017578;

    /**
     * Each field from here on copies one R.string entry whose name describes a bet failure reason,
     * one field per reason.
     */
    public static int notEnoughFutureDrawsMessage = cz.garrimex.loterie.R.string.betErrorNotEnoughFutureDraws;

    public static int paymentErrorMessage = cz.garrimex.loterie.R.string.betErrorPayment;

    public static int gamingLimitsMessage = cz.garrimex.loterie.R.string.betErrorGamingLimits;

    public static int systemErrorMessage = cz.garrimex.loterie.R.string.betErrorSystem;

    public static int invalidTicketMessage = cz.garrimex.loterie.R.string.betErrorInvalidTicket;

    public static int prizeTooHighMessage = cz.garrimex.loterie.R.string.betErrorPrizeTooHigh;

    public static int cancellationExpiredMessage = cz.garrimex.loterie.R.string.betErrorCancellationExpired;

    public static int alreadyCancelledMessage = cz.garrimex.loterie.R.string.betErrorAlreadyCancelled;

    public static int drawBreakMessage = cz.garrimex.loterie.R.string.betErrorDrawBreak;

    public static int sportkaDrawBreakMessage = cz.garrimex.loterie.R.string.betErrorSportkaDrawBreak;

    public static int playLimitsMessage = cz.garrimex.loterie.R.string.betErrorPlayLimits;

    public static int coolOffPeriodMessage = cz.garrimex.loterie.R.string.betErrorCoolOffPeriod;

    public static int dailyLossLimitsMessage = cz.garrimex.loterie.R.string.betErrorDailyLossLimits;

    public static int monthlyLossLimitsMessage = cz.garrimex.loterie.R.string.betErrorMonthlyLossLimits;

    public static int accountDisabledMessage = cz.garrimex.loterie.R.string.betErrorAccountDisabled;

    public static int unknownErrorMessage = cz.garrimex.loterie.R.string.betErrorUnknown;

    /**
     * This entry is named as a logout message rather than as one of the bet error reasons above
     * it.
     */
    public static int logoutMessage = cz.garrimex.loterie.R.string.betLogoutMessage;

    /** The bet detail's message when the session ended and the player must log in again (MyBrileRoFragment). */
    public static int reload_message = cz.garrimex.loterie.R.string.reload_message;
}
