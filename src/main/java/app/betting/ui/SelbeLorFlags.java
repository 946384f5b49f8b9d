/*
 * isEnabled has no condition and returns true on every call.
 */
package app.betting.ui;

public abstract class SelbeLorFlags {

  public static boolean isEnabled() {
    return true;
  }
}
