/*
 * Reports injection as enabled; isInjectionEnabled returns true unconditionally.
 */
package app.hilt.fragments;

public abstract class InjectionFlags {
  public static boolean isInjectionEnabled() {
    return true;
  }
}
