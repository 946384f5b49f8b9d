/*
 * Holds one public static lookup key; since it is non-final, it can be reassigned.
 */
package app.chat3;

public abstract class ChatLookupKeys {
    /** Lookup key */
    public static String key = "ja.A";
}
