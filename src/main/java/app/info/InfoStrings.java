package app.info;

import cz.garrimex.loterie.R;

/** The info screen's texts for the e-mail to the contact address and for sharing the app. */
public final class InfoStrings {
    public static final int contactEmail = R.string.info_contact_email;
    public static final int emailSubject = R.string.info_email_subject;
    public static final int shareText = R.string.info_share_text;

    private InfoStrings() {
    }
}
