package subscription2;

/**
 * The layouts of the my-subscriptions screen, under the names the subscriptions data-binding mapper
 * gives them.
 */
public abstract class SubscriptionLayouts {
    public static int mySubscriptions = cz.garrimex.loterie.R.layout.fragment_my_subscription_list;
    public static int subscriptionHeader = cz.garrimex.loterie.R.layout.item_my_subscription_header_filter;
    public static int closedSubscription = cz.garrimex.loterie.R.layout.item_subscription_closed;
    public static int activeSubscription = cz.garrimex.loterie.R.layout.item_subscription_open;
    public static int emptySubscriptions = cz.garrimex.loterie.R.layout.item_my_subscriptions_empty_section;
    public static int dialog_cancel_confirmation = cz.garrimex.loterie.R.layout.dialog_subscription_cancel_confirmation;
}
