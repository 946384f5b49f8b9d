package app.graph;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class GraphIds {
    /** The setup prompt that home's queue closes (MainEventBinder, fallbackSignalAlt). */
    public static int setupPromptDestination = R.id.setupPromptDestination;
}
