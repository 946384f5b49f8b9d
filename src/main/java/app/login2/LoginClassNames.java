/*
 * Holds one mutable public static string field, className, set to a dotted value.
 */
package app.login2;

public abstract class LoginClassNames {
    public static String className = "Vk.s";
}
