/*
 * Exposes two string resource ids as constants read by these names; the private constructor blocks
 * instances.
 */
package scanmodule;

/** The scanned tickets' messages. */
public final class ScanStringIds {
    public static final int tryAgainError = resources.R.string.my_scanned_error;
    public static final int genericTicketError = resources.R.string.my_scanned_ticket_error;

    private ScanStringIds() {
    }
}
