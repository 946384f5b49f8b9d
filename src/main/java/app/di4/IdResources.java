/*
 * Exposes generated R.id values as named static int constants, so other code can reach the
 * navigation host, graph actions, destinations and views through one class. It has no state or
 * behaviour; every field copies one R.id value. Several names resolve to the same id: the nav host
 * under three names, the home destination under three and the lottery-detail destination under
 * two. Code that uses different names for these reaches the same view or destination.
 */
package app.di4;

/**
 * View and navigation ids that the splash screen reads under these names.
 */
public final class IdResources {
    /**
     * Private and empty, so the class serves only as a holder of constants and no instance of it
     * is ever created.
     */
    private IdResources() {
    }

    /**
     * Each field copies one generated R.id value, so a lookup with the constant gives the same int
     * that the layout or navigation graph defines. Renaming an id in a resource file means
     * renaming the R.id reference here too, or the class stops compiling.
     */
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int action_to_home = R.id.action_to_home;
    public static final int action_to_login = R.id.action_to_login;
    public static final int action_to_update = R.id.action_to_update;
    public static final int action_deeplink = R.id.action_deeplink;
    public static final int action_force_update = R.id.action_force_update;
    public static final int action_update_available = R.id.action_update_available;
    public static final int action_banner_click = R.id.action_banner_click;
    /**
     * fragmentHostContainer and fragmentContainer hold the same id as navHostFragment. A lookup
     * under any of the three names finds the same view.
     */
    public static final int fragmentHostContainer = R.id.navHostFragment;
    public static final int fragmentContainer = R.id.navHostFragment;
    /**
     * From here to logoImage, each constant's name is the same as the R.id it copies, unlike the
     * two aliases just above.
     */
    public static final int drawerLayout = R.id.drawerLayout;
    public static final int separatorView = R.id.separatorView;
    public static final int appBar = R.id.appBar;
    public static final int toolbar = R.id.toolbar;
    public static final int fabSecondary = R.id.fabSecondary;
    public static final int titleText = R.id.titleText;
    public static final int bottomNavigation = R.id.bottomNavigation;
    public static final int contentContainer = R.id.contentContainer;
    public static final int navigationView = R.id.navigationView;
    public static final int logoImage = R.id.logoImage;

    /**
     * The view ids that the bindings read under these names.
     */
    public static final int actionIcon = R.id.actionIcon;
    /**
     * Like actionIcon above it, each constant in this group carries the R.id of its own name.
     * Adding a view id for a binding means adding a field here under the same name.
     */
    public static final int actionSubtitle = R.id.actionSubtitle;
    public static final int actionTitle = R.id.actionTitle;
    public static final int barrierEnd = R.id.barrierEnd;
    public static final int barrierStart = R.id.barrierStart;
    public static final int contentActionButton = R.id.contentActionButton;
    public static final int contentDivider = R.id.contentDivider;
    public static final int contentEmptyGroup = R.id.contentEmptyGroup;
    public static final int contentGroup = R.id.contentGroup;
    public static final int contentProgress = R.id.contentProgress;
    public static final int contentRecycler = R.id.contentRecycler;
    public static final int contentSecondaryButton = R.id.contentSecondaryButton;
    public static final int contentSpinner = R.id.contentSpinner;
    public static final int contentSubtitle = R.id.contentSubtitle;
    public static final int dialogButton = R.id.dialogButton;
    public static final int dialogLayout = R.id.dialogLayout;
    public static final int dialogSubtitle = R.id.dialogSubtitle;
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int firstDetailText = R.id.firstDetailText;
    public static final int footerText = R.id.footerText;
    public static final int fragmentOne = R.id.fragmentOne;
    public static final int hintText = R.id.hintText;
    public static final int imageView = R.id.imageView;
    public static final int listHeaderItemList = R.id.listHeaderItemList;
    public static final int listHeaderTitle = R.id.listHeaderTitle;
    public static final int listRecycler = R.id.listRecycler;
    public static final int loadingItemList = R.id.loadingItemList;
    public static final int panelItemList = R.id.panelItemList;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int scrollContainer = R.id.scrollContainer;
    public static final int secondDetailText = R.id.secondDetailText;
    public static final int statusText = R.id.statusText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int tabDivider = R.id.tabDivider;
    public static final int tabImageEnd = R.id.tabImageEnd;
    public static final int tabImageStart = R.id.tabImageStart;
    public static final int tabLayout = R.id.tabLayout;
    public static final int tabPager = R.id.tabPager;
    public static final int thirdDetailText = R.id.thirdDetailText;
    public static final int topCropImage = R.id.topCropImage;

    /**
     * The main graph's global actions that NavigationActions navigates.
     */
    public static final int consentSettings = R.id.action_to_consentSettings;
    /**
     * The constants in this group drop the action_to_ prefix from their names. Their values are
     * still action ids (R.id.action_to_...), not destination ids.
     */
    public static final int obveNorDialog = R.id.action_to_obveNorDialog;
    public static final int cyveDex = R.id.action_to_cyveDex;
    public static final int myObreVex = R.id.action_to_myObreVex;
    public static final int outage = R.id.action_to_outage;
    public static final int braraRex = R.id.action_to_braraRex;
    public static final int rating = R.id.action_to_rating;
    public static final int registration = R.id.action_to_registration;
    public static final int softInfo = R.id.action_to_softInfo;
    public static final int tutorial = R.id.action_to_tutorial;
    /**
     * update holds the same id as action_to_update in the first group, so both names reach one
     * action.
     */
    public static final int update = R.id.action_to_update;
    public static final int webView = R.id.action_to_webView;
    /**
     * HOMEPAGE_DESTINATION, groupDestination and startDestination all hold R.id.home. A comparison
     * against any of them matches the same destination.
     */
    public static final int HOMEPAGE_DESTINATION = R.id.home;
    public static final int LOTTERY_DETAIL_DESTINATION = R.id.lottery_detail_fragment;
    public static final int WHITE_TOOLBAR_DESTINATION = R.id.WHITE_TOOLBAR_DESTINATION;
    public static final int idA0 = R.id.idA0;
    /**
     * idY0 holds the same id as LOTTERY_DETAIL_DESTINATION just above, so the two are
     * interchangeable.
     */
    public static final int idY0 = R.id.lottery_detail_fragment;
    public static final int idZ0 = R.id.idZ0;
    public static final int groupDestination = R.id.home;
    public static final int memberDestination = R.id.memberDestination;
    public static final int actionWithoutArgsD = R.id.actionWithoutArgsD;
    public static final int actionWithoutArgsE = R.id.actionWithoutArgsE;
    public static final int actionWithoutArgsL = R.id.actionWithoutArgsL;
    public static final int actionWithoutArgsP = R.id.actionWithoutArgsP;
    public static final int actionWithoutArgsQ = R.id.actionWithoutArgsQ;
    public static final int actionWithoutArgsX = R.id.actionWithoutArgsX;
    public static final int actionWithoutArgsY = R.id.actionWithoutArgsY;
    public static final int actionWithoutArgsE2 = R.id.actionWithoutArgsE2;
    public static final int actionWithoutArgsV0 = R.id.actionWithoutArgsV0;
    public static final int actionWithoutArgsW0 = R.id.actionWithoutArgsW0;
    /**
     * From here on, the action_to_ constants keep the prefix in both name and value, so their name
     * and id read alike.
     */
    public static final int action_to_ralverexSearch = R.id.action_to_ralverexSearch;
    public static final int action_to_updateRequired = R.id.action_to_updateRequired;
    public static final int action_to_verification = R.id.action_to_verification;
    public static final int ticketsGraph = R.id.ticketsGraph;
    public static final int action_to_games = R.id.action_to_games;
    public static final int deposit = R.id.deposit;
    public static final int balanceItem = R.id.balanceItem;
    public static final int itemValue = R.id.itemValue;
    public static final int loggedInItem = R.id.loggedInItem;
    public static final int loggedOutIcon = R.id.loggedOutIcon;
    public static final int loggedOutItem = R.id.loggedOutItem;
    public static final int primaryItem = R.id.primaryItem;
    public static final int secondaryIcon = R.id.secondaryIcon;
    public static final int secondaryItem = R.id.secondaryItem;
    public static final int secondaryValue = R.id.secondaryValue;
    /**
     * startDestination is a third alias of R.id.home, alongside HOMEPAGE_DESTINATION and
     * groupDestination.
     */
    public static final int startDestination = R.id.home;
    public static final int legalDestination = R.id.legalDestination;
    public static final int action_to_withdrawal = R.id.action_to_withdrawal;
    public static final int action_to_profile = R.id.action_to_profile;
    public static final int action_to_notifications = R.id.action_to_notifications;
    public static final int action_to_screen = R.id.action_to_screen;

    /**
     * The lottery detail's actions and destinations, and its draw preview's text view.
     */
    public static final int actionUp = R.id.actionUp;
    /**
     * This group's constants keep the camelCase names of their R.id values. The last two are not
     * actions: one names a redirection fragment and one a text view.
     */
    public static final int actionToLotteryHome = R.id.actionToLotteryHome;
    public static final int actionToStatisticsBack = R.id.actionToStatisticsBack;
    public static final int actionToFavouriteList = R.id.actionToFavouriteList;
    public static final int actionToFlowDialog = R.id.actionToFlowDialog;
    public static final int actionToHowToPlay = R.id.actionToHowToPlay;
    public static final int actionToOlderResults = R.id.actionToOlderResults;
    public static final int actionToOnlineBoard = R.id.actionToOnlineBoard;
    public static final int actionToStatistics = R.id.actionToStatistics;
    public static final int actionToTableResults = R.id.actionToTableResults;
    public static final int actionToWebView = R.id.actionToWebView;
    public static final int actionToMelleDor = R.id.actionToMelleDor;
    public static final int melleDorRedirectionFragment = R.id.melleDorRedirectionFragment;
    public static final int drawPreviewText = R.id.drawPreviewText;
}
