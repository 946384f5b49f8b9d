package app.subscriptions;

/**
 * Holds the same key value as SubscriptionDetailTags.
 */
public abstract class SubscriptionTags {

  // Class name used as a lookup key.
  public static String tag = "Og.D";
}
