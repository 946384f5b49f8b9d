package notificationcenter.ui

import cz.garrimex.loterie.notificationcenter.ui.NotificationCenterFragment

/** The notification centre's injector: the fragment component that Hilt_NotificationCenterFragment casts to. */
interface NotificationCenterFragmentEntryPoint {
    fun injectNotificationCenterFragment(fragment: NotificationCenterFragment)
}
