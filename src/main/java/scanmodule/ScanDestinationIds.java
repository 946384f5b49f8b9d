package scanmodule;

/** Where the scanned tickets' list goes when it holds no ticket: the scan. */
public final class ScanDestinationIds {
    public static final int NO_TICKET = resources.R.id.scan_graph;

    private ScanDestinationIds() {
    }
}
