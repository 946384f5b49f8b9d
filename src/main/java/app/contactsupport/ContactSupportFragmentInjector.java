/*
 * Sets fields on a ContactSupportDialogFragment: injectPrimary assigns the notification
 * configuration provider to its configuration field, and injectSecondary assigns the device name
 * to its deviceInfo field. The two write different fields, so their order does not matter.
 */
package app.contactsupport;

import device.DeviceName;

import app.info.NotificationConfigProvider;

import cz.garrimex.loterie.info.contactsupport.ContactSupportDialogFragment;

public abstract class ContactSupportFragmentInjector {
    public static void injectPrimary(ContactSupportDialogFragment contactSupportDialogFragment, NotificationConfigProvider notificationConfigProvider) {
        contactSupportDialogFragment.configuration = notificationConfigProvider;
    }

    public static void injectSecondary(ContactSupportDialogFragment contactSupportDialogFragment, DeviceName deviceName) {
        contactSupportDialogFragment.deviceInfo = deviceName;
    }
}
