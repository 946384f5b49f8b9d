/*
 * Component hook that NotificationsFragmentBase.inject casts to and calls once per fragment
 * instance.
 */
package app.preferences.viewmodel;

import cz.garrimex.loterie.settings.notifications.NotificationsFragment;

public interface NotificationsInjector {

    void injectFragment(NotificationsFragment notificationsFragment);
}
