/*
 * Holds one mutable static target name, set to the same string as in NotificationKeys.
 */
package inbox;

public abstract class NotificationTargets {

   public static String targetName = "fe.g";
}
