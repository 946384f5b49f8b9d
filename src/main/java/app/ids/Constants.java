/*
 * Central table of int ids for navigation destinations, actions, views and the blocking entries of
 * home's alert queue. Most ids are read from the generated R.id class when the class initializes,
 * and the rest are literal values. Several names alias one resource: onboardingDone and
 * blockingId2 read the same entry, as do tutorialFinishDestination and blockingId8, and so do
 * blockingId1, reload_destination and completionDestination. Because of this, those names compare
 * equal, and a change to the underlying entry moves all of them together.
 */
package app.ids;

public abstract class Constants {
    /**
     * Each destination field copies its generated R.id value at class initialization, so the name
     * stays tied to the navigation graph's id at build time.
     */
    public static int resultsDestination = R.id.resultsDestination;
    public static int settingsDestination = R.id.settingsDestination;
    public static int messageDestination = R.id.messageDestination;
    public static int rulesDestination = R.id.rulesDestination;
    /**
     * cookieSettingsDestination and dormeLioDestination both read R.id.cookieSettingsDestination,
     * so navigating with either one reaches the same destination.
     */
    public static int cookieSettingsDestination = R.id.cookieSettingsDestination;
    public static int pinFlow = R.id.pinFlow;
    public static int widgetDestination = R.id.widgetDestination;
    /** The responsible-gaming hub (GarriRioFragment), which the account screen's responsible-gaming button opens. */
    public static int garriRioDestination = R.id.garriRioDestination;
    /** The insufficient-funds sheet (InsufficientFundsDialogFragment), popped when it opens the deposit. */
    public static int insufficientFundsDialog = R.id.insufficientFundsDestination;
    /**
     * Reads the same R.id.onboardingDone as blockingId2, so this id is both a target and one of
     * the alert queue's blocking ids.
     */
    public static int onboardingDone = R.id.onboardingDone;
    /**
     * The field name differs from the resource it reads, R.id.braraRexDestination, so look in the
     * navigation graph under that resource name.
     */
    public static int lotteryDestination = R.id.braraRexDestination;
    /**
     * The navigation actions of the user screens (login, PIN, panic button, exclusion, game limits).
     */
    public static int actionToPdf = R.id.action_to_pdf;
    /**
     * actionHome here and HOME further down read different entries, R.id.actionHome and
     * R.id.action_to_home, so the two are not interchangeable.
     */
    public static int actionSelfExclusion = R.id.actionSelfExclusion;
    public static int actionToPasswordReset = R.id.actionToPasswordReset;
    /**
     * Despite its upper-case name, this is a plain R.id read like its neighbours and resolves to
     * R.id.action_to_choose_pin.
     */
    public static int ACTION_CHOOSE_PIN = R.id.action_to_choose_pin;
    public static int actionToRegistration = R.id.actionToRegistration;
    public static int actionHome = R.id.actionHome;
    /**
     * The home screen the quick-bet panels leave for (the main graph's global action to home).
     */
    public static int HOME = R.id.action_to_home;
    /**
     * This field reads the snake-case R.id.action_to_otp while its neighbours use camel-case
     * resource names, so match the exact spelling when searching the graph.
     */
    public static int actionToOtp = R.id.action_to_otp;
    public static int actionToCheckPin = R.id.actionToCheckPin;
    public static int actionToOnboarding = R.id.actionToOnboarding;
    /**
     * powerAuthDestination sits among the action ids but reads a destination id,
     * R.id.powerAuthDestination.
     */
    public static int powerAuthDestination = R.id.powerAuthDestination;
    public static int actionToCountdown = R.id.actionToCountdown;
    public static int actionToLongExclusion = R.id.actionToLongExclusion;
    public static int actionToConfirmation = R.id.actionToConfirmation;
    /**
     * The panic button's flow (its graph in main_nav_graph): app.viewmodel.WinCheckNavigation pops it whole.
     */
    public static int POP_UP_TO_DESTINATION_ID = R.id.panicButtonGraph;
    /**
     * The account screen (MyAccountFragment): popped with itself when the account is restricted.
     */
    public static int POP_UP_TO_DESTINATION = R.id.myAccountDestination;
    /**
     * Literal int pairs from ID_A to ID_O, each with a partner that has a 0 suffix. They are set
     * directly rather than read from R, so they do not follow a regenerated resource table and
     * must be changed by hand.
     */
    public static int ID_A = 2131362437;
    public static int ID_A0 = 2131363718;

    public static int ID_B = 2131362443;
    public static int ID_B0 = 2131363728;

    public static int ID_C = 2131362509;
    public static int ID_C0 = 2131363729;

    public static int ID_D = 2131362516;
    public static int ID_D0 = 2131363731;

    public static int ID_E = 2131362518;
    public static int ID_E0 = 2131363737;

    public static int ID_F = 2131362530;
    public static int ID_F0 = 2131363744;

    public static int ID_G = 2131362531;
    public static int ID_G0 = 2131363779;

    public static int ID_H = 2131362532;
    public static int ID_H0 = 2131363780;

    public static int ID_I = 2131362533;
    public static int ID_I0 = 2131363781;

    public static int ID_J = 2131362583;
    public static int ID_J0 = 2131363905;

    public static int ID_K = 2131362601;
    public static int ID_K0 = 2131363963;

    public static int ID_L = 2131362603;
    public static int ID_L0 = 2131363996;

    public static int ID_M = 2131362679;
    public static int ID_M0 = 2131364027;

    public static int ID_N = 2131362781;
    public static int ID_N0 = 2131364036;

    public static int ID_O = 2131362793;
    public static int ID_O0 = 2131364064;

    /**
     * From ID_P to ID_Z the letters have no partner with a 0 suffix.
     */
    public static int ID_P = 2131362797;
    public static int ID_Q = 2131362808;
    public static int ID_R = 2131362832;
    public static int ID_S = 2131362914;
    public static int ID_T = 2131362969;
    public static int ID_U = 2131362979;
    public static int ID_V = 2131362980;
    public static int ID_W = 2131363017;
    public static int ID_X = 2131363025;
    public static int ID_Y = 2131363037;
    public static int ID_Z = 2131363047;

    /**
     * The lower-case series repeats the literal pattern, and here every letter from ID_LOWER_A to
     * ID_LOWER_Z has a partner with a 0 suffix.
     */
    public static int ID_LOWER_A = 2131361878;

    public static int ID_LOWER_A0 = 2131363048;

    public static int ID_LOWER_B = 2131361887;

    public static int ID_LOWER_B0 = 2131363049;

    public static int ID_LOWER_C = 2131361888;

    public static int ID_LOWER_C0 = 2131363050;

    public static int ID_LOWER_D = 2131361894;
    public static int ID_LOWER_D0 = 2131363051;

    public static int ID_LOWER_E = 2131361915;
    public static int ID_LOWER_E0 = 2131363054;

    public static int ID_LOWER_F = 2131361923;
    public static int ID_LOWER_F0 = 2131363056;

    public static int ID_LOWER_G = 2131361927;
    public static int ID_LOWER_G0 = 2131363061;

    public static int ID_LOWER_H = 2131361952;
    public static int ID_LOWER_H0 = 2131363062;

    public static int ID_LOWER_I = 2131361955;
    public static int ID_LOWER_I0 = 2131363070;

    public static int ID_LOWER_J = 2131361956;
    public static int ID_LOWER_J0 = 2131363086;

    public static int ID_LOWER_K = 2131361957;
    public static int ID_LOWER_K0 = 2131363091;

    public static int ID_LOWER_L = 2131361958;
    public static int ID_LOWER_L0 = 2131363092;

    public static int ID_LOWER_M = 2131361959;
    public static int ID_LOWER_M0 = 2131363093;

    public static int ID_LOWER_N = 2131361960;
    public static int ID_LOWER_N0 = 2131363106;

    public static int ID_LOWER_O = 2131361964;
    public static int ID_LOWER_O0 = 2131363107;

    public static int ID_LOWER_P = 2131361973;
    public static int ID_LOWER_P0 = 2131363144;

    public static int ID_LOWER_Q = 2131361990;
    public static int ID_LOWER_Q0 = 2131363161;

    public static int ID_LOWER_R = 2131361994;
    public static int ID_LOWER_R0 = 2131363174;

    public static int ID_LOWER_S = 2131361997;
    public static int ID_LOWER_S0 = 2131363319;

    public static int ID_LOWER_T = 2131362017;
    public static int ID_LOWER_T0 = 2131363512;

    public static int ID_LOWER_U = 2131362043;
    public static int ID_LOWER_U0 = 2131363513;

    public static int ID_LOWER_V = 2131362045;
    public static int ID_LOWER_V0 = 2131363525;

    public static int ID_LOWER_W = 2131362267;
    public static int ID_LOWER_W0 = 2131363542;

    public static int ID_LOWER_X = 2131362413;
    public static int ID_LOWER_X0 = 2131363551;

    public static int ID_LOWER_Y = 2131362414;
    public static int ID_LOWER_Y0 = 2131363649;

    public static int ID_LOWER_Z = 2131362425;
    public static int ID_LOWER_Z0 = 2131363650;

    /**
     * The view ids that the bindings read under these names.
     */
    public static int actionButton = R.id.actionButton;
    /**
     * These view id fields read the R.id entry of the same name, so a renamed view id must be
     * renamed here too or the build fails.
     */
    public static int barrier = R.id.barrier;
    public static int divider = R.id.divider;
    public static int headerLayout = R.id.headerLayout;
    public static int headerText = R.id.headerText;
    /**
     * Reads the same R.id.icon as ResourceIdsMain.icon, so both classes hand out one view id.
     */
    public static int icon = R.id.icon;
    public static int keyboardView = R.id.keyboardView;
    public static int labelText1 = R.id.labelText1;
    public static int labelText3 = R.id.labelText3;
    public static int motionLayout = R.id.motionLayout;
    public static int noteText = R.id.noteText;
    public static int otpEntryView = R.id.otpEntryView;
    public static int pinTitle = R.id.pinTitle;
    public static int pinView = R.id.pinView;
    public static int subtitleText = R.id.subtitleText;
    public static int textFirst = R.id.textFirst;
    public static int textSecond = R.id.textSecond;
    public static int titleText = R.id.titleText;
    public static int webView = R.id.webView;
    /**
     * Each destination field with a letter suffix reads the R.id entry spelled the same way.
     */
    public static int destinationT = R.id.destinationT;
    public static int destinationU = R.id.destinationU;
    public static int destinationV = R.id.destinationV;
    public static int destinationY = R.id.destinationY;
    public static int destinationZ = R.id.destinationZ;
    public static int destinationA0 = R.id.destinationA0;
    public static int destinationB0 = R.id.destinationB0;
    public static int destinationC0 = R.id.destinationC0;
    public static int destinationD0 = R.id.destinationD0;
    public static int destinationI0 = R.id.destinationI0;
    public static int destinationN0 = R.id.destinationN0;
    /**
     * The upper-case fields mirror their R.id entry names exactly.
     */
    public static int AUTH_ANONYMOUS_LOGIN_REGISTER = R.id.AUTH_ANONYMOUS_LOGIN_REGISTER;
    public static int AUTH_ANONYMOUS_WIN_MESSAGE = R.id.AUTH_ANONYMOUS_WIN_MESSAGE;
    public static int AUTH_BRANCH = R.id.AUTH_BRANCH;
    public static int AUTH_DEFAULT_EMAIL = R.id.AUTH_DEFAULT_EMAIL;
    public static int AUTH_DUPLICITY_EMAIL_MODAL_DIALOG = R.id.AUTH_DUPLICITY_EMAIL_MODAL_DIALOG;
    public static int AUTH_DUPLICITY_PHONE_MODAL_DIALOG = R.id.AUTH_DUPLICITY_PHONE_MODAL_DIALOG;
    public static int AUTH_RECOVERY_EMAIL = R.id.AUTH_RECOVERY_EMAIL;
    public static int WITHDRAW_CTR_CODE_VALIDATION = R.id.WITHDRAW_CTR_CODE_VALIDATION;
    public static int WITHDRAW_CTR_PHONE_VALIDATION = R.id.WITHDRAW_CTR_PHONE_VALIDATION;
    /**
     * The home alert queue holds its entries back while these show (GamingQueueEntry.knownCodes): the login and its PIN
     * flow, the bonus dialog, the maintenance sheet, the panic button's flow.
     */
    public static int blockingId1 = R.id.loginDestination;
    /**
     * blockingId2 holds the same id as onboardingDone above, because both read
     * R.id.onboardingDone.
     */
    public static int blockingId2 = R.id.onboardingDone;
    public static int blockingId3 = R.id.onboardingLoginDestination;
    public static int blockingId4 = R.id.checkPinDestination;
    public static int blockingId5 = R.id.pin_answer_dialog;
    public static int blockingId6 = R.id.weakPinDestination;
    public static int blockingId7 = R.id.biometryDestination;
    /**
     * blockingId8 holds the same id as tutorialFinishDestination further down, because both read
     * R.id.tutorialFinishDestination.
     */
    public static int blockingId8 = R.id.tutorialFinishDestination;
    public static int blockingId9 = R.id.softInfoDestination;
    public static int blockingId10 = R.id.panicButtonRedirectionDestination;
    public static int blockingId11 = R.id.countdownDestination;
    public static int blockingId12 = R.id.longExclusionDestination;
    public static int blockingId13 = R.id.exclusionOtpDestination;
    /**
     * favouriteEmptyDestination comes right after the blocking ids but is not one of the thirteen
     * numbered blockingId fields.
     */
    public static int favouriteEmptyDestination = R.id.favouriteEmptyDestination;
    /**
     * The destinations that home's alert queue opens for a new bonus, a permanent and a temporary exclusion.
     */
    public static int tutorialFinishDestination = R.id.tutorialFinishDestination;
    /**
     * errorDestination and warningDestination read their own R.id entries, which differ from
     * tutorialFinishDestination, so the three destinations can be told apart by id alone.
     */
    public static int errorDestination = R.id.errorDestination;
    public static int warningDestination = R.id.warningDestination;
    /** Where the bet detail sends a player whose session ended (MyBrileRoFragment's reload): the login. */
    public static int reload_destination = R.id.loginDestination;
    /** The due-diligence sheet (DormeLioBottomSheet), which LobbyNavigator.openCookieSettings opens. */
    public static int dormeLioDestination = R.id.cookieSettingsDestination;
    /** Where a lost session leads from the favourite bet's detail: the login, as from the bet detail (reload_destination). */
    public static int completionDestination = R.id.loginDestination;
}
