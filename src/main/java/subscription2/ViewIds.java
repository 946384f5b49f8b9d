package subscription2;

/**
 * The actions of the my-subscriptions screens (SubscriptionDirections, SubscriptionDetailDirections).
 */
public abstract class ViewIds {
    public static int actionToBet = cz.garrimex.loterie.R.id.actionToBet;
    public static int actionToLotteryAdd = cz.garrimex.loterie.R.id.actionToLotteryAdd;
    public static int actionToLotteryFilter = cz.garrimex.loterie.R.id.actionToLotteryFilter;
    public static int actionToSubscriptionsRoot = cz.garrimex.loterie.R.id.actionToSubscriptionsRoot;
    // The subscription detail's actions (SubscriptionDetailDirections).
    public static int action_to_home = cz.garrimex.loterie.R.id.action_to_home;
    public static int action_to_cancel = cz.garrimex.loterie.R.id.action_to_cancel;
    public static int action_to_bet = cz.garrimex.loterie.R.id.action_to_bet;
    public static int action_to_edit = cz.garrimex.loterie.R.id.action_to_edit;
    public static int action_to_subscription_name = cz.garrimex.loterie.R.id.action_to_subscription_name;
}
