/*
 * Second mutable static string tag, initialised to the same string as SubscriptionsTags.
 */
package app.subscriptions3;

public abstract class SubscriptionsTagsAlt {
    public static String tag = "Sg.F";
}
