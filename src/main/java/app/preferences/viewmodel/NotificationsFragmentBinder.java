/*
 * Static member-injection setter that assigns the given ScreenTracker to the fragment's tracker
 * field.
 */
package app.preferences.viewmodel;

import cz.garrimex.loterie.settings.notifications.NotificationsFragment;

import app.tracking4.ScreenTracker;

public abstract class NotificationsFragmentBinder {

    public static void setPreferenceStore(NotificationsFragment notificationsFragment, ScreenTracker screenTracker) {
        notificationsFragment.tracker = screenTracker;
    }
}
