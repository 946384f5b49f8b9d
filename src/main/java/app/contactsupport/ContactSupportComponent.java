/*
 * Injection entry point that fills the dependencies of a ContactSupportDialogFragment.
 */
package app.contactsupport;

import cz.garrimex.loterie.info.contactsupport.ContactSupportDialogFragment;

public interface ContactSupportComponent {
    void inject(ContactSupportDialogFragment contactSupportDialogFragment);
}
