package rating;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class CodeGroupB {
    public static int blockingId = R.id.CodeGroupB_blockingId;
}
