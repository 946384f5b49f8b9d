package app.ralverex;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class ScratchIds {
    public static int groupDestination = R.id.ScratchIds_groupDestination;
    public static int memberDestination = R.id.ScratchIds_memberDestination;
}
