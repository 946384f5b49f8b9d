/*
 * Contract for supplying a notification-message fragment with its dependencies through a single
 * inject call.
 */
package inbox;

import cz.garrimex.loterie.notificationcenter.ui.detail.NotificationCenterMessageFragment;

public interface NotificationMessageInjector {
   void inject(NotificationCenterMessageFragment  fragment);
}
