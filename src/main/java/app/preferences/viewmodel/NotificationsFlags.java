/*
 * isEnabled takes no input and returns true on every call.
 */
package app.preferences.viewmodel;

public abstract class NotificationsFlags {

    public static boolean isEnabled() {
        return true;
    }
}
