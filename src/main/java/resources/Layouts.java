package resources;

/**
 * The user module's, the manual entry's and the terminal code's layouts under the names their screens read them by.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int errorReportDialog = R.layout.error_report_dialog;
    public static final int inputAddon = R.layout.input_addon;
    public static final int selectDrawDate = R.layout.select_draw_date;
    public static final int fragmentTerminalBetCode = R.layout.fragment_terminal_bet_code;
}
