package app.contactsupport;

import Ba.a_2;

import app.info.NotificationConfigProvider;

import cz.garrimex.loterie.info.contactsupport.ContactSupportDialogFragment;

public abstract class ContactSupportFragmentInjector {
    /**
     * Both methods assign fields directly, with no null check on either argument.
     */
    public static void injectPrimary(ContactSupportDialogFragment contactSupportDialogFragment, NotificationConfigProvider notificationConfigProvider) {
        contactSupportDialogFragment.configuration = notificationConfigProvider;
    }

    public static void injectSecondary(ContactSupportDialogFragment contactSupportDialogFragment, a_2 deviceName) {
        contactSupportDialogFragment.deviceInfo = deviceName;
    }
}
