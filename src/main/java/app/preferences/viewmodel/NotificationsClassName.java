/*
 * Holds one public static string field whose value equals NotificationsClassNameAlt.className.
 */
package app.preferences.viewmodel;

public abstract class NotificationsClassName {

    public static String className = "Cg.n";
}
