/*
 * Collects the string ids of the about, contact-support and claim-form screens as constants. Most
 * of them point at a string with the same name; the last two point at info_ strings.
 */
package app.info;

import cz.garrimex.loterie.R;

/** The texts and addresses of the about, contact-support and claim-form screens. */
public final class Strings {
    public static final int about_privacy_url = R.string.about_privacy_url;
    public static final int about_person_data_url = R.string.about_person_data_url;
    public static final int about_cookies_url = R.string.about_cookies_url;
    public static final int contact_support_device_data = R.string.contact_support_device_data;
    public static final int contact_support_player_id_data = R.string.contact_support_player_id_data;
    public static final int contact_support_message = R.string.contact_support_message;
    /**
     * This points at the same resource as InfoStrings.contactEmail, so the info screen's e-mail
     * and the support e-mail share one address.
     */
    public static final int contact_support_email = R.string.info_contact_email;
    public static final int contact_support_subject = R.string.contact_support_subject;
    public static final int not_logged_in = R.string.info_not_logged_in;

    private Strings() {
    }
}
