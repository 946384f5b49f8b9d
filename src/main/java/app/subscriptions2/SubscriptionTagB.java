/*
 * Holds a mutable static class-name string; SubscriptionTagA holds the same value.
 */
package app.subscriptions2;

public abstract class SubscriptionTagB {
    public static String className = "Qg.b";
}
