/*
 * Exposes two layout resource ids as compile-time constants; the private constructor blocks
 * instances.
 */
package scanmodule;

/** The scanned tickets' layouts. */
public final class ScanLayoutIds {
    public static final int MY_SCANNED_LIST = resources.R.layout.my_scanned_list;
    public static final int MY_SCANNED_DETAIL = resources.R.layout.my_scanned_detail;

    private ScanLayoutIds() {
    }
}
