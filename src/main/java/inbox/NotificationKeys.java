/*
 * Holds one mutable static target name, set to the same string as in NotificationTargets.
 */
package inbox;

public abstract class NotificationKeys {

   public static String targetName = "fe.g";
}
