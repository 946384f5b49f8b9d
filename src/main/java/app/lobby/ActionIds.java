package app.lobby;

/**
 * The navigation action ids that the lobby's directions use.
 */
abstract public class ActionIds {
    public static int memberDestination = R.id.ActionIds_memberDestination;
    public static int actionLobby = R.id.actionLobby;
    public static int gameDetails = R.id.gameDetails;
    public static int lorbeVex = R.id.lorbeVex;
    public static int favouriteList = R.id.favouriteList;
    public static int onlineBoard = R.id.onlineBoard;
}
