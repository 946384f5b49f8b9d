/*
 * Layout resource ids for data binding. The literal ints LAYOUT_A to LAYOUT_W come first, followed
 * by fields that read cz.garrimex.loterie.R.layout when the class initializes.
 */
package app.ids;

public abstract class BindingIds {
    /**
     * These are literal ints with no link to R.layout, so a rebuilt resource table leaves them
     * unchanged and they must be edited by hand.
     */
    public static int LAYOUT_A = 2131558474;
    public static int LAYOUT_B = 2131558477;
    public static int LAYOUT_C = 2131558480;
    public static int LAYOUT_D = 2131558492;
    public static int LAYOUT_E = 2131558494;

    public static int LAYOUT_F = 2131558502;

    public static int LAYOUT_G = 2131558507;

    public static int LAYOUT_H = 2131558511;

    public static int LAYOUT_I = 2131558512;

    public static int LAYOUT_J = 2131558531;

    public static int LAYOUT_K = 2131558539;

    public static int LAYOUT_L = 2131558550;

    public static int LAYOUT_M = 2131558553;

    public static int LAYOUT_N = 2131558558;
    public static int LAYOUT_O = 2131558559;
    public static int LAYOUT_P = 2131558562;
    public static int LAYOUT_Q = 2131558573;
    public static int LAYOUT_R = 2131558574;
    public static int LAYOUT_S = 2131558739;
    public static int LAYOUT_T = 2131558841;
    public static int LAYOUT_U = 2131558847;
    public static int LAYOUT_V = 2131558850;
    public static int LAYOUT_W = 2131558860;

    /**
     * The layouts that the data-binding mappers read under these names.
     */
    public static int dialog_registration_redirection = cz.garrimex.loterie.R.layout.dialog_registration_redirection;
    /**
     * Each field has the same name as the layout it reads. If a layout file is renamed, the
     * reference here stops compiling until it is updated to the new name.
     */
    public static int dialog_restrictions = cz.garrimex.loterie.R.layout.dialog_restrictions;
    public static int dialog_top_up = cz.garrimex.loterie.R.layout.dialog_top_up;
    public static int dialog_user_bonus = cz.garrimex.loterie.R.layout.dialog_user_bonus;
    public static int dialog_weak_pin = cz.garrimex.loterie.R.layout.dialog_weak_pin;
    public static int fragment_biometry = cz.garrimex.loterie.R.layout.fragment_biometry;
    public static int fragment_check_pin = cz.garrimex.loterie.R.layout.fragment_check_pin;
    public static int fragment_login = cz.garrimex.loterie.R.layout.fragment_login;
    public static int layout_login_otp = cz.garrimex.loterie.R.layout.layout_login_otp;
    public static int fragment_my_account = cz.garrimex.loterie.R.layout.fragment_my_account;
    public static int dialog_insufficient_funds = cz.garrimex.loterie.R.layout.dialog_insufficient_funds;
    public static int fragment_choose_pin = cz.garrimex.loterie.R.layout.fragment_choose_pin;
    public static int fragment_widget = cz.garrimex.loterie.R.layout.fragment_widget;
    public static int fragment_widget_redirection = cz.garrimex.loterie.R.layout.fragment_widget_redirection;
    public static int item_password_requirement = cz.garrimex.loterie.R.layout.item_password_requirement;
    public static int layout_blocked_account = cz.garrimex.loterie.R.layout.layout_blocked_account;
    public static int layout_verification_account = cz.garrimex.loterie.R.layout.layout_verification_account;
    public static int fragment_onboarding_simple_login = cz.garrimex.loterie.R.layout.fragment_onboarding_simple_login;
    public static int fragment_password_reset = cz.garrimex.loterie.R.layout.fragment_password_reset;
    public static int fragment_redirection = cz.garrimex.loterie.R.layout.fragment_redirection;
    public static int fragment_registration = cz.garrimex.loterie.R.layout.fragment_registration;
    public static int fragment_simple_login = cz.garrimex.loterie.R.layout.fragment_simple_login;
}
