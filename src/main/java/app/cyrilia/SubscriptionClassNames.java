/*
 * Holds one mutable public static string field, className, set to a dotted value.
 */
package app.cyrilia;

public abstract  class SubscriptionClassNames {
    public static String className = "Vj.k";
}
