/*
 * Reports a fixed flag; isEnabled always returns true.
 */
package app.favourites2;

public abstract class EvtaVioFlags {

  public static boolean isEnabled() {
    return true;
  }
}
