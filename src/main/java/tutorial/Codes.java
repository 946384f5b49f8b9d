package tutorial;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class Codes {
    public static int codeA = R.id.codeA;
    public static int RESULTS_BRANCH_SPORTKA_ODD_EVEN = R.id.RESULTS_BRANCH_SPORTKA_ODD_EVEN;
    /** The tutorial: home's alert queue holds its next entry back while it shows (GamingQueueEntry.knownCodes). */
    public static int blockingId = R.id.tutorialDestination;
}
