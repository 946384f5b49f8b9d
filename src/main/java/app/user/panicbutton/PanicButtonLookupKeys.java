/*
 * Holds one mutable static string key, identical to PanicButtonLookupKeysAlt's.
 */
package app.user.panicbutton;

public abstract class PanicButtonLookupKeys {
    public static String loginCountdownKey = "el.m";
}
