/*
 * Holds a mutable static class-name string; SubscriptionTagB holds the same value.
 */
package app.subscriptions2;

public abstract class SubscriptionTagA {
    public static String className = "Qg.b";
}
