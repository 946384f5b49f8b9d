package app.cyrilia;

/**
 * Common type of the subscription help items.
 */
public interface SubscriptionHelpItem {
}
