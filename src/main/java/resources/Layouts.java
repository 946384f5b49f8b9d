package resources;

/**
 * The user module's layouts under the names its screens read them by.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int errorReportDialog = R.layout.error_report_dialog;
}
