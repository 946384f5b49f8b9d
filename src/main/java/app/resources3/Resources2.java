package app.resources3;

/**
 * Resources read under these names. Non-final static ints, read at run time.
 */
public abstract class Resources2 {
    public static int groupDestination = R.id.Resources2_groupDestination;
    public static int memberDestination = R.id.Resources2_memberDestination;

    public abstract static class ColorIds {
        public static int colorC = R.color.colorC;
    }
}
