/*
 * Holds the same key string as ChatLookupKeys.key; it is also public and non-final.
 */
package app.chat3;

public abstract class ChatLookupKeysAlt {
    /** Lookup key */
    public static String key = "ja.A";
}
