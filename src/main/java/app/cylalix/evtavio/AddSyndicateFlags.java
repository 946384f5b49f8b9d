/*
 * isEnabled has no condition and returns true on every call.
 */
package app.cylalix.evtavio;

public abstract class AddSyndicateFlags {

  public static boolean isEnabled() {
    return true;
  }
}
