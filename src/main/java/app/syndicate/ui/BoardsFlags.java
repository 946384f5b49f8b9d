/*
 * isEnabled has no condition and returns true on every call.
 */
package app.syndicate.ui;

public abstract class BoardsFlags {

  public static boolean isEnabled() {
    return true;
  }
}
