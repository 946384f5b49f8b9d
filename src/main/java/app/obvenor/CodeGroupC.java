package app.obvenor;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class CodeGroupC {
    /** The golden wheel dialog: home's alert queue holds its next entry back while it shows (GamingQueueEntry.knownCodes). */
    public static int blockingId = R.id.obveNorDialogDestination;
    public static int actionRules = R.id.actionRules;
}
