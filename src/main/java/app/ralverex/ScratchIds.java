package app.ralverex;

/**
 * Destination ids read under these names. Non-final static ints, read at run time. The group is the
 * bottom bar's scratch tickets item ("losy": its nested graph) and the member its list (SportGroups:
 * each group id is a bottom menu item that BottomNavMenuSync checks).
 */
public abstract class ScratchIds {
    public static int groupDestination = R.id.ticketsGraph;
    public static int memberDestination = R.id.ticketsList;
}
