package app.dalvirio.di;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class CodeGroup {
    public static int codeJ = R.id.codeJ;
    public static int codeK = R.id.codeK;
    public static int blockingId = R.id.CodeGroup_blockingId;
}
