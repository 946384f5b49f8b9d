/*
 * Publishes string resource ids as public static ints; callers pass each id to a Resources or
 * Context lookup to get the text.
 */
package subscription2;

/**
 * The texts of the my-subscriptions screen (MySubscriptionsFragment, SubscriptionAdapter,
 * OpenSubscriptionFormatter).
 */
public abstract class SubscriptionStrings {
    /**
     * Non-final, so any code can reassign these ids, and every later reader of the static field
     * sees the change.
     */
    public static int message = cz.garrimex.loterie.R.string.subscription_restored;
    public static int activeHeaderTitle = cz.garrimex.loterie.R.string.subscriptions_active_title;
    public static int closedHeaderTitle = cz.garrimex.loterie.R.string.subscriptions_closed_title;
    public static int emptyActiveText = cz.garrimex.loterie.R.string.subscriptions_active_empty;
    public static int emptyClosedText = cz.garrimex.loterie.R.string.subscriptions_closed_empty;
    public static int unlimited = cz.garrimex.loterie.R.string.subscription_unlimited;
    public static int validFormat = cz.garrimex.loterie.R.string.subscription_valid_format;
    public static int everyPeriod = cz.garrimex.loterie.R.string.subscription_every_period;
    // The warning card's texts (app.cancel.MessageFormatter) and the name dialog's error (InputFormBindingImpl).
    public static int messageWithName = cz.garrimex.loterie.R.string.subscription_warning_with_name;
    /**
     * messageWithName and messageWithoutName are two separate resources; which one appears is
     * decided by their reader, not here.
     */
    public static int messageWithoutName = cz.garrimex.loterie.R.string.subscription_warning;
    /**
     * labelActive and labelInactive are likewise a pair of ids, with nothing here choosing between
     * them.
     */
    public static int labelActive = cz.garrimex.loterie.R.string.subscription_warning_active;
    public static int labelInactive = cz.garrimex.loterie.R.string.subscription_warning_inactive;
    public static int invalidNameId = cz.garrimex.loterie.R.string.subscription_name_invalid;
    // The subscription detail's messages (SubscriptionDetailFragment).
    public static int subscription_cancelled = cz.garrimex.loterie.R.string.subscription_cancelled;
    /**
     * From here the field names repeat the resource names in snake_case, except sending_to_print,
     * printing_cancel and connection_lost, which drop the subscription_ prefix.
     */
    public static int subscription_cancelation_error = cz.garrimex.loterie.R.string.subscription_cancelation_error;
    public static int subscription_file_error = cz.garrimex.loterie.R.string.subscription_file_error;
    public static int sending_to_print = cz.garrimex.loterie.R.string.subscription_sending_to_print;
    public static int printing_cancel = cz.garrimex.loterie.R.string.subscription_printing_cancel;
    public static int connection_lost = cz.garrimex.loterie.R.string.subscription_connection_lost;
}
