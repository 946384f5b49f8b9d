package rating;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class CodeGroupB {
    /** The questionnaire: home's alert queue holds its next entry back while it shows (GamingQueueEntry.knownCodes). */
    public static int blockingId = R.id.ratingDestination;
}
