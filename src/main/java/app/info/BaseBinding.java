/*
 * Gathers the string resource ids of the info screen's labels as constants: the version label, one
 * label per info button and the three section titles. A screen reads a label's text through these
 * ids rather than naming the resources itself.
 */
package app.info;

import cz.garrimex.loterie.R;

/**
 * The info screen's labels: the version label, the button words and the section titles.
 */
public final class BaseBinding {
    public static final int appVersionLabel = R.string.info_app_version;
    /**
     * The button labels run in the same order as InfoButtonType's entries, FAQ through WEBSITE.
     * buttonGarriRio sits in the RESPONSIBLE_GAMING slot and holds the responsible-gaming label.
     */
    public static final int buttonFaq = R.string.info_button_faq;
    public static final int buttonClaimForm = R.string.info_button_claim_form;
    public static final int buttonContactSupport = R.string.info_button_contact_support;
    public static final int buttonShareApp = R.string.info_button_share_app;
    public static final int buttonGarriRio = R.string.info_button_responsible_gaming;
    public static final int buttonGameLimits = R.string.info_button_game_limits;
    public static final int buttonTutorial = R.string.info_button_tutorial;
    public static final int buttonAboutApp = R.string.info_button_about_app;
    public static final int buttonContacts = R.string.info_button_contacts;
    public static final int buttonFacebook = R.string.info_button_facebook;
    public static final int buttonWebsite = R.string.info_button_website;
    /**
     * The section titles follow InfoTitleType's order: SUPPORT, APPLICATION, CONTACTS.
     */
    public static final int titleSupport = R.string.info_title_support;
    public static final int titleApplication = R.string.info_title_application;
    public static final int titleContacts = R.string.info_title_contacts;

    /**
     * The class only carries constants and cannot be instantiated.
     */
    private BaseBinding() {
    }
}
