/*
 * Reports a fixed flag; isEnabled always returns true.
 */
package app.subscriptions;

public abstract class SubscriptionFlags {

  public static boolean isEnabled() {
    return true;
  }
}
