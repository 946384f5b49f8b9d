package app.resources.ids;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class ResourceViewIds {
    public static int memberDestination = R.id.ResourceViewIds_memberDestination;
}
