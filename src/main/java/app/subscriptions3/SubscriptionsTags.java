/*
 * Holds a single mutable static string tag for the subscriptions package.
 */
package app.subscriptions3;

public abstract class SubscriptionsTags {
    public static String tag = "Sg.F";
}
