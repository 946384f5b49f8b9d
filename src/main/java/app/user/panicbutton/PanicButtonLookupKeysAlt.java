/*
 * Holds one mutable static string key, identical to PanicButtonLookupKeys'.
 */
package app.user.panicbutton;

public abstract class PanicButtonLookupKeysAlt {
  public static String loginCountdownKeyAlt = "el.m";
}
