package app.resources3;

/**
 * Resources read under these names. Non-final static ints, read at run time. The group is the
 * bottom bar's my-bets item (its nested graph) and the member its list (SportGroups).
 */
public abstract class Resources2 {
    public static int groupDestination = R.id.evtaVioGraph;
    public static int memberDestination = R.id.evtaVioList;

    public abstract static class ColorIds {
        public static int colorC = R.color.colorC;
    }
}
