package app.info;

import cz.garrimex.loterie.R;

/** Where the info screen leads: its own graph's destinations and the main graph's web view. */
public final class InfoNavIds {
    public static final int aboutDestination = R.id.aboutAppDestination;
    public static final int contactSupportDestination = R.id.contactSupportDestination;
    public static final int actionToComplaints = R.id.claimFormDestination;
    public static final int actionToSettings = R.id.settingsGraph;
    public static final int actionToWebView = R.id.action_to_webView;

    private InfoNavIds() {
    }
}
