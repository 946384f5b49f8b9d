/*
 * Reports the contact support feature as enabled; isEnabled always returns true.
 */
package app.contactsupport;

public abstract class ContactSupportFeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
