package subscription2

/**
 * What the subscription detail screen is handed under `screenFactory` (SubscriptionDetailInjections.setPresenter).
 * The screen builds its tracked screens itself (SubscriptionScreenDataProvider) and calls no member of it.
 */
interface SubscriptionScreenFactory

/** The subscription detail's presenter, the SubscriptionScreenFactory that the fragment component hands in. */
class SubscriptionDetailPresenter : SubscriptionScreenFactory
