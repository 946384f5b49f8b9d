package app.info;

import cz.garrimex.loterie.R;

/** The layouts of the info screens that are bound with data binding. */
public final class Layouts {
    public static final int fragment_about_app = R.layout.fragment_about_app;
    public static final int fragment_dialog_contact_support = R.layout.dialog_contact_support;
    public static final int fragment_claim_form_webview = R.layout.fragment_claim_form_web_view;

    private Layouts() {
    }
}
