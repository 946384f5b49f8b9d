package app.subscriptions;

/**
 * Holds the same key value as SubscriptionTags.
 */
public abstract class SubscriptionDetailTags {

  // Class name used as a lookup key.
  public static String tag = "Og.D";
}
