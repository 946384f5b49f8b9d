/*
 * isEnabled returns true on every call, so no caller ever sees it disabled.
 */
package app.rename;

public abstract class RenameEnabledFlag {

   public static boolean isEnabled() {
      return true;
   }

}
