/*
 * Publishes the my-subscriptions layout resource ids as public static fields, several under two
 * names, so code using either name gets the same id.
 */
package subscription2;

/**
 * The layouts of the my-subscriptions screen, under the names the subscriptions data-binding mapper
 * gives them.
 */
public abstract class SubscriptionLayouts {
    /**
     * The fields are not final, so each alias below copies the id once at class initialisation;
     * reassigning a field later leaves its aliases holding the old id.
     */
    public static int mySubscriptions = cz.garrimex.loterie.R.layout.fragment_my_subscription_list;
    public static int subscriptionHeader = cz.garrimex.loterie.R.layout.item_my_subscription_header_filter;
    public static int closedSubscription = cz.garrimex.loterie.R.layout.item_subscription_closed;
    public static int activeSubscription = cz.garrimex.loterie.R.layout.item_subscription_open;
    public static int emptySubscriptions = cz.garrimex.loterie.R.layout.item_my_subscriptions_empty_section;
    public static int dialog_cancel_confirmation = cz.garrimex.loterie.R.layout.dialog_subscription_cancel_confirmation;
    // The same layouts under the names the subscriptions data-binding mapper and its bindings read, and the rest
    // of the module's layouts.
    public static int dialogSubscriptionCancelConfirmation = dialog_cancel_confirmation;
    public static int dialogSubscriptionName = cz.garrimex.loterie.R.layout.dialog_subscription_name;
    public static int subscriptionNameDialog = dialogSubscriptionName;
    /**
     * An alias must come after the field it copies, since Java rejects a simple-name forward
     * reference in a static initialiser.
     */
    public static int fragmentMySubscriptionList = mySubscriptions;
    public static int fragmentSubscriptionDetail = cz.garrimex.loterie.R.layout.fragment_subscription_detail;
    public static int fragment_subscription_detail = fragmentSubscriptionDetail;
    public static int itemMySubscriptionHeaderFilter = subscriptionHeader;
    public static int itemMySubscriptionsEmptySection = emptySubscriptions;
    public static int itemSubscriptionClosed = closedSubscription;
    public static int itemSubscriptionOpen = activeSubscription;
    /**
     * emptyLayoutId and filtersEmptyLayoutId, below, give these two empty-state layouts their
     * shorter names.
     */
    public static int layoutMySubscriptionEmpty = cz.garrimex.loterie.R.layout.layout_my_subscription_empty;
    public static int emptyLayoutId = layoutMySubscriptionEmpty;
    public static int layoutMySubscriptionFiltersEmpty = cz.garrimex.loterie.R.layout.layout_my_subscription_filters_empty;
    public static int filtersEmptyLayoutId = layoutMySubscriptionFiltersEmpty;
    /**
     * Only this layout has no second name.
     */
    public static int layoutSubscriptionWarning = cz.garrimex.loterie.R.layout.layout_subscription_warning;
}
