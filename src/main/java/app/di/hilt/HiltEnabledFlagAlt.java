/*
 * Holds one check, isEnabled, which takes no input and returns true.
 */
package app.di.hilt;

public abstract class HiltEnabledFlagAlt {
   public static boolean isEnabled() {
      return true;
   }
}
