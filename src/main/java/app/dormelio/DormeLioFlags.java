/*
 * Reports a fixed flag; isEnabled always returns true.
 */
package app.dormelio;

public abstract class DormeLioFlags {

  public static boolean isEnabled() {
    return true;
  }
}
