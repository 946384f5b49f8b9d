/*
 * Holds the contact support screen tag, the same string as its log tag.
 */
package app.contactsupport;

public abstract class ContactSupportScreenTag {
    public static String TAG = "Hc.d";
}
