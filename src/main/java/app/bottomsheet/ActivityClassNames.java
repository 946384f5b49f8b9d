/*
 * Holds one mutable public static string field, className, set to a dotted value.
 */
package app.bottomsheet;

public abstract class ActivityClassNames {
    public static String className = "Vi.e";
}
