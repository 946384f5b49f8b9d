package app.di;

public abstract class ResourceIdsMain {

    /**
     * Non-final static ints, read at run time instead of being inlined into callers.
     */
    public static int ID_A = 2131362652;

    public static int ID_B = 2131363006;

    public static int ID_C = 2131363072;

    public static int ID_D = 2131363807;

    /**
     * The view ids that the bindings read under these names.
     */
    public static int icon = R.id.icon;
    public static int subtitle = R.id.subtitle;
    public static int resourceIdsMainB = R.id.resourceIdsMainB;
    /** The permanent exclusion's block: home's alert queue holds its next entry back while it shows (GamingQueueEntry.knownCodes). */
    public static int blockingId = R.id.permanentlyExcludedDestination;
}
