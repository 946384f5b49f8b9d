/*
 * Reports a fixed flag; isEnabled always returns true.
 */
package app.syndicate4;

public abstract class FlowFlags {

  public static boolean isEnabled() {
    return true;
  }
}
