package subscription2;

/**
 * The actions of the my-subscriptions screen (SubscriptionDirections).
 */
public abstract class ViewIds {
    public static int actionToBet = cz.garrimex.loterie.R.id.actionToBet;
    public static int actionToLotteryAdd = cz.garrimex.loterie.R.id.actionToLotteryAdd;
    public static int actionToLotteryFilter = cz.garrimex.loterie.R.id.actionToLotteryFilter;
    public static int actionToSubscriptionsRoot = cz.garrimex.loterie.R.id.actionToSubscriptionsRoot;
}
