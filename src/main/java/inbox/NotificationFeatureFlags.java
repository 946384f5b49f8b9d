/*
 * A feature switch that is hard-wired on, because isEnabled always returns true.
 */
package inbox;

public abstract class NotificationFeatureFlags {

   public static boolean isEnabled() {
      return true;
   }
}
