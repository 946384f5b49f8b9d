/*
 * Publishes navigation action ids, one destination id and view ids of the subscription screens as
 * public static ints, each a copy of the app's R.id value taken at class initialisation.
 */
package subscription2;

/**
 * The actions of the my-subscriptions screens (SubscriptionDirections, SubscriptionDetailDirections).
 */
public abstract class ViewIds {
    /**
     * These four camelCase actions and the snake_case ones below are distinct R.id entries, so
     * actionToBet and action_to_bet need not lead to the same place.
     */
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
    /**
     * Named after a fragment, not an action, unlike the fields around it.
     */
    public static int subscription_detail_fragment = cz.garrimex.loterie.R.id.subscription_detail_fragment;
    // The views the subscription bindings find by id (ActionButtonsBindingImpl, InputFormBindingImpl,
    // CardTextBinding, PrimaryActionBinding, SecondaryActionBinding).
    public static int textId = cz.garrimex.loterie.R.id.subscription_text;
    /**
     * Each id here must exist in the layout that the binding inflates, or its findViewById lookup
     * returns null.
     */
    public static int cardIcon = cz.garrimex.loterie.R.id.subscription_card_icon;
    public static int primaryIcon = cz.garrimex.loterie.R.id.subscription_primary_icon;
    public static int primarySubtitle = cz.garrimex.loterie.R.id.subscription_primary_subtitle;
    public static int primaryTitle = cz.garrimex.loterie.R.id.subscription_primary_title;
    public static int secondaryIcon = cz.garrimex.loterie.R.id.subscription_secondary_icon;
    public static int secondarySubtitle = cz.garrimex.loterie.R.id.subscription_secondary_subtitle;
    public static int secondaryTitle = cz.garrimex.loterie.R.id.subscription_secondary_title;
}
