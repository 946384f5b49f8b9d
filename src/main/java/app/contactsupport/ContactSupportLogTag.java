/*
 * Holds a public, non-final log tag string for contact support.
 */
package app.contactsupport;

public abstract class ContactSupportLogTag {
    public static String TAG = "Hc.d";
}
