/*
 * Reports the panic button as enabled; the check always returns true.
 */
package app.user.panicbutton;

public abstract class PanicButtonFlags {
  public static boolean isPanicButtonEnabled() {
    return true;
  }
}
