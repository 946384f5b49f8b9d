package api2;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class CodeGroupE {
    public static int groupA = R.id.groupA;
    public static int blockingId = R.id.CodeGroupE_blockingId;
}
