/*
 * isEnabled has no condition and returns true on every call.
 */
package app.statistics3;

public abstract class FeatureFlags {

  public static boolean isEnabled() {
    return true;
  }
}
