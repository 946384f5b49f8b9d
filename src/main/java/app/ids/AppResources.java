/*
 * Table of string resource ids. It starts with a run of literal ints named by letter, then has
 * fields that read R.string, and one that reads app.di4.R.string, when the class initializes. Some
 * fields alias the same resource: textBeforeLink and linkPrefix both read R.string.textBeforeLink.
 * Others differ from the resource they read, such as FAILURE_MESSAGE, which reads errorGeneric.
 */
package app.ids;

public abstract class AppResources {

    /**
     * These are literal ints set directly, not read from R, so a rebuilt resource table does not
     * update them and any change has to be made by hand.
     */
    public static int STRING_A = 2132018340;

    public static int STRING_B = 2132018341;

    public static int STRING_C = 2132018343;

    public static int STRING_D = 2132018346;

    public static int STRING_E = 2132018369;

    public static int STRING_F = 2132018370;

    public static int STRING_G = 2132018376;
    public static int STRING_H = 2132018377;
    public static int STRING_I = 2132018378;
    public static int STRING_J = 2132018379;
    public static int STRING_K = 2132018382;
    public static int STRING_L = 2132018383;
    public static int STRING_M = 2132018384;
    public static int STRING_N = 2132018385;
    public static int STRING_O = 2132018386;
    public static int STRING_P = 2132018387;
    public static int STRING_Q = 2132018388;
    public static int STRING_R = 2132018392;
    public static int STRING_S = 2132018409;
    public static int STRING_T = 2132018411;
    public static int STRING_U = 2132018489;
    public static int STRING_V = 2132018490;
    public static int STRING_W = 2132018491;
    public static int STRING_X = 2132018492;
    public static int STRING_Y = 2132018493;
    public static int STRING_Z = 2132018588;

    /**
     * Each lower-case letter up to STRING_LOWER_P has a partner with a 0 suffix; the partner is a
     * separate literal value, not derived from its letter's value.
     */
    public static int STRING_LOWER_A = 2132017186;

    public static int STRING_LOWER_A0 = 2132018589;

    public static int STRING_LOWER_B = 2132017187;

    public static int STRING_LOWER_B0 = 2132018591;

    public static int STRING_LOWER_C = 2132017188;

    public static int STRING_LOWER_C0 = 2132018592;

    public static int STRING_LOWER_D = 2132017229;

    public static int STRING_LOWER_D0 = 2132018593;

    public static int STRING_LOWER_E = 2132017334;

    public static int STRING_LOWER_E0 = 2132018594;

    public static int STRING_LOWER_F = 2132017391;

    public static int STRING_LOWER_F0 = 2132018595;

    public static int STRING_LOWER_G = 2132017521;

    public static int STRING_LOWER_G0 = 2132018596;

    public static int STRING_LOWER_H = 2132017522;

    public static int STRING_LOWER_H0 = 2132018597;

    public static int STRING_LOWER_I = 2132017523;

    public static int STRING_LOWER_I0 = 2132018598;

    public static int STRING_LOWER_J = 2132017524;

    public static int STRING_LOWER_J0 = 2132018599;

    public static int STRING_LOWER_K = 2132017525;

    public static int STRING_LOWER_K0 = 2132018600;

    public static int STRING_LOWER_L = 2132017622;

    public static int STRING_LOWER_L0 = 2132018601;

    public static int STRING_LOWER_M = 2132017632;

    public static int STRING_LOWER_M0 = 2132018885;

    public static int STRING_LOWER_N = 2132017729;

    public static int STRING_LOWER_N0 = 2132018886;

    public static int STRING_LOWER_O = 2132017730;

    public static int STRING_LOWER_O0 = 2132018969;

    public static int STRING_LOWER_P = 2132017731;

    public static int STRING_LOWER_P0 = 2132018970;

    /**
     * From STRING_LOWER_Q to STRING_LOWER_Z the fields have no partner with a 0 suffix.
     */
    public static int STRING_LOWER_Q = 2132017821;

    public static int STRING_LOWER_R = 2132017822;

    public static int STRING_LOWER_S = 2132017823;

    public static int STRING_LOWER_T = 2132017850;

    public static int STRING_LOWER_U = 2132017917;

    public static int STRING_LOWER_V = 2132017918;

    public static int STRING_LOWER_W = 2132017921;

    public static int STRING_LOWER_X = 2132017923;

    public static int STRING_LOWER_Y = 2132017924;

    public static int STRING_LOWER_Z = 2132018339;
    /**
     * Reads the R class of app.di4 rather than this package's R, so it follows that module's
     * string table.
     */
    public static int snackbarMessage = app.di4.R.string.snackbarMessage;
    /**
     * Nine fields make a grid: title, description and button, each in a fingerprint, a face and a
     * generic variant, all separate resources.
     */
    public static int biometricTitleFingerprint = R.string.biometricTitleFingerprint;
    public static int biometricTitleFace = R.string.biometricTitleFace;
    public static int biometricTitleGeneric = R.string.biometricTitleGeneric;
    public static int biometricDescriptionFingerprint = R.string.biometricDescriptionFingerprint;
    public static int biometricDescriptionFace = R.string.biometricDescriptionFace;
    public static int biometricDescriptionGeneric = R.string.biometricDescriptionGeneric;
    public static int biometricButtonFingerprint = R.string.biometricButtonFingerprint;
    public static int biometricButtonFace = R.string.biometricButtonFace;
    public static int biometricButtonGeneric = R.string.biometricButtonGeneric;
    /**
     * The biometric_prompt_* fields read resources that differ from the camel-case biometric
     * fields above, so the two sets are not aliases of each other.
     */
    public static int biometric_prompt_title = R.string.biometric_prompt_title;
    public static int biometric_prompt_description_fingerprint = R.string.biometric_prompt_description_fingerprint;
    public static int biometric_prompt_description_generic = R.string.biometric_prompt_description_generic;
    public static int biometric_prompt_description_face = R.string.biometric_prompt_description_face;
    /**
     * Password and code errors are separate resources, so the two failures can show different
     * text.
     */
    public static int password_error = R.string.password_error;
    public static int code_error = R.string.code_error;
    /**
     * Named FAILURE_MESSAGE, but it reads R.string.errorGeneric.
     */
    public static int FAILURE_MESSAGE = R.string.errorGeneric;
    /**
     * Reads the same R.string.textBeforeLink as linkPrefix further down, so both fields hold the
     * same id.
     */
    public static int textBeforeLink = R.string.textBeforeLink;
    public static int linkText = R.string.linkText;
    public static int otpLoginTitle = R.string.otpLoginTitle;
    /**
     * Incorrect and expired OTP texts are distinct resources, so a wrong code and an expired code
     * can be told apart on screen.
     */
    public static int otpIncorrectMessage = R.string.otpIncorrectMessage;
    public static int otpExpiredMessage = R.string.otpExpiredMessage;
    /**
     * biometryNone and biometryDescription read resources that differ from every biometric* and
     * biometric_prompt_* field above.
     */
    public static int biometryNone = R.string.biometryNone;
    public static int biometryDescription = R.string.biometryDescription;
    public static int dialogConfirm = R.string.dialogConfirm;
    /**
     * Home's alert queue: the simple-login snackbar and the limits banner's texts.
     */
    public static int defaultSnackbarMessage = R.string.default_snackbar_message;
    /**
     * There is one field for each limits case (full, partial, unset and unknown), and each reads
     * its own resource.
     */
    public static int rgLimitsSetFull = R.string.rg_limits_set_full;
    public static int rgLimitsSetPartial = R.string.rg_limits_set_partial;
    public static int rgLimitsUnset = R.string.rg_limits_unset;
    public static int rgLimitsUnknown = R.string.rg_limits_unknown;
    // The password reset's link prefix (LinkSpanHelper) and its rule rows (PasswordRuleAdapter).
    public static int linkPrefix = R.string.textBeforeLink;
    /**
     * There is one rule text for each password requirement: number, length, letter and special
     * character.
     */
    public static int ruleNumber = R.string.ruleNumber;
    public static int ruleLength = R.string.ruleLength;
    public static int ruleLetter = R.string.ruleLetter;
    public static int ruleSpecialChar = R.string.ruleSpecialChar;
    // The registration page without an installed WebView (RegistrationFragment).
    public static int errorWebViewUnavailable = R.string.errorWebViewUnavailable;
}
