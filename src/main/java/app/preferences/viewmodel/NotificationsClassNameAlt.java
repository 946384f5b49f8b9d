/*
 * Holds one public static string field whose value equals NotificationsClassName.className.
 */
package app.preferences.viewmodel;

public abstract class NotificationsClassNameAlt {

    public static String className = "Cg.n";
}
