/*
 * isEnabled has no condition and returns true on every call.
 */
package app.selbelor.stastnedatum;

public abstract class StastneDatumFlags {

  public static boolean isEnabled() {
    return true;
  }
}
