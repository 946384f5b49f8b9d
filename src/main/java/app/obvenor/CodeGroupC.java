package app.obvenor;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class CodeGroupC {
    public static int blockingId = R.id.CodeGroupC_blockingId;
    public static int actionRules = R.id.actionRules;
}
