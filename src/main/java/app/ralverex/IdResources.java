/*
 * View ids for the loading view, the ec info block, the progress container and the win-together
 * price and treasure views, then navigation ids for two destinations and the actions to age limit,
 * detail, default and detail redirection.
 */
package app.ralverex;

public abstract class IdResources {
    public static int viewIdRes1 = R.id.content_loading_view;
    public static int viewIdRes2 = R.id.ec_info_image_view;
    public static int viewIdRes3 = R.id.ec_info_label_view;
    public static int viewIdRes4 = R.id.ec_info_view;
    public static int viewIdRes5 = R.id.ecprogressContainer;
    public static int viewIdRes6 = R.id.win_together_price_view;
    public static int viewIdRes7 = R.id.win_together_treasure_image_view;
    public static int viewIdRes8 = R.id.win_together_treasure_label_view;
    public static int viewIdRes9 = R.id.win_together_treasure_view;
    public static int drariraDestination = R.id.drariraDestination;
    public static int menuVisibleDestination = R.id.menuVisibleDestination;
    public static int actionToAgeLimit = R.id.actionToAgeLimit;
    public static int actionToRalverexDetail = R.id.actionToRalverexDetail;
    public static int actionToDefault = R.id.actionToDefault;
    /**
     * Holds the same action id as actionToRalverexDetail above.
     */
    public static int ralverexDetail = R.id.actionToRalverexDetail;
    public static int actionToRalverexDetailRedirection = R.id.actionToRalverexDetailRedirection;
}
