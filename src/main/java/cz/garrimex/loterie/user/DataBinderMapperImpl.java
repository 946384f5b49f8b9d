/*
 * Maps layout resource ids to data-binding classes for one module's layouts. A static table turns
 * each known layout id into an internal code from 1 to 25. getDataBinder(View) switches on that
 * code, checks that the root view's tag names the expected layout, and constructs the matching
 * binding class. Layout ids missing from the table yield null here, and collectDependencies()
 * lists three further mappers for them. Lookups by tag name or by variable id return empty
 * results, so bindings are obtained only by layout id.
 */
package cz.garrimex.loterie.user;

import app.ids.BindingIds;

import app.ui.binding2.KeypadBinding;
import app.ui.binding2.ConstraintButtonsBinding;
import app.ui.binding2.ConstraintImageTextBinding;
import app.ui.binding2.ConstraintTextBinding;
import app.ui.binding2.ContentFrameBinding;
import app.ui.binding2.FrameLayoutBinding;
import app.ui.binding2.InsufficientFundsDialogBinding;
import app.ui.binding2.LoginFormBindingImpl;
import app.ui.binding2.OtpLayoutBinding;
import app.ui.binding2.OtpEntryBinding;
import app.ui.binding2.RuleItemBinding;
import app.ui.binding2.PinKeyboardBinding;
import app.ui.binding2.PinKeyboardBinding3;
import app.ui.binding2.PinKeyboardLoadingBinding;
import app.ui.binding2.ProfileBinding;
import app.ui.binding2.ScrollButtonsBinding;
import app.ui.binding2.ScrollImageBinding;
import app.ui.binding2.SwitchBinding;
import app.ui.binding2.VerificationBinding;
import app.ui.binding2.WebActionBinding;
import app.ui.binding2.WidgetFragmentBinding;
import app.ui.binding2.WidgetRedirectionFragmentBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
     * treats any value not above 0 as an unknown layout.
     */
    private static final int LAYOUT_DIALOGINSUFFICIENTFUNDS = 1;

    private static final int LAYOUT_DIALOGREGISTRATIONREDIRECTION = 2;

    private static final int LAYOUT_DIALOGRESTRICTIONS = 3;

    private static final int LAYOUT_DIALOGTOPUP = 4;

    private static final int LAYOUT_DIALOGUSERBONUS = 5;

    private static final int LAYOUT_DIALOGWEAKPIN = 6;

    private static final int LAYOUT_FRAGMENTBIOMETRY = 7;

    private static final int LAYOUT_FRAGMENTCHECKPIN = 8;

    private static final int LAYOUT_FRAGMENTCHOOSEPIN = 9;

    private static final int LAYOUT_FRAGMENTLOGIN = 10;

    private static final int LAYOUT_FRAGMENTMYACCOUNT = 11;

    private static final int LAYOUT_FRAGMENTONBOARDINGSIMPLELOGIN = 12;

    private static final int LAYOUT_FRAGMENTPASSWORDRESET = 13;

    private static final int LAYOUT_FRAGMENTREDIRECTION = 14;

    private static final int LAYOUT_FRAGMENTREGISTRATION = 15;

    private static final int LAYOUT_FRAGMENTSIMPLELOGIN = 16;

    private static final int LAYOUT_FRAGMENTWIDGET = 17;

    private static final int LAYOUT_FRAGMENTWIDGETREDIRECTION = 18;

    private static final int LAYOUT_ITEMPASSWORDREQUIREMENT = 19;

    private static final int LAYOUT_LAYOUTBLOCKEDACCOUNT = 20;

    private static final int LAYOUT_LAYOUTLOGINOTP = 21;

    private static final int LAYOUT_LAYOUTVERIFICATIONACCOUNT = 22;

    private static final int LAYOUT_ERRORREPORTDIALOG = 23;

    private static final int LAYOUT_FRAGMENTTEMPUSERBOTTOMSHEET = 24;

    /**
     * Adding a layout takes an unused code, a put in the static block and a case in
     * getDataBinder(View). Without the put the lookup gives 0; without the case the switch falls
     * through; either way the result is null.
     */
    private static final int LAYOUT_DIALOGAMLVERIFICATION = 25;

    /**
     * Keys are layout resource ids and values are the codes above; it is filled once in the static
     * block and only read afterwards.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    static {
        // Each put pairs one resource id with one code. SparseIntArray.put replaces an existing
        // key, so if two resource ids were equal, the later line would win.
        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.dialog_insufficient_funds, LAYOUT_DIALOGINSUFFICIENTFUNDS);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.dialog_registration_redirection, LAYOUT_DIALOGREGISTRATIONREDIRECTION);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.dialog_restrictions, LAYOUT_DIALOGRESTRICTIONS);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.dialog_top_up, LAYOUT_DIALOGTOPUP);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.dialog_user_bonus, LAYOUT_DIALOGUSERBONUS);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.dialog_weak_pin, LAYOUT_DIALOGWEAKPIN);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.fragment_biometry, LAYOUT_FRAGMENTBIOMETRY);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.fragment_check_pin, LAYOUT_FRAGMENTCHECKPIN);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.fragment_choose_pin, LAYOUT_FRAGMENTCHOOSEPIN);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.fragment_login, LAYOUT_FRAGMENTLOGIN);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.fragment_onboarding_simple_login, LAYOUT_FRAGMENTONBOARDINGSIMPLELOGIN);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.fragment_password_reset, LAYOUT_FRAGMENTPASSWORDRESET);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.fragment_redirection, LAYOUT_FRAGMENTREDIRECTION);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.fragment_simple_login, LAYOUT_FRAGMENTSIMPLELOGIN);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.fragment_widget, LAYOUT_FRAGMENTWIDGET);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.fragment_widget_redirection, LAYOUT_FRAGMENTWIDGETREDIRECTION);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.item_password_requirement, LAYOUT_ITEMPASSWORDREQUIREMENT);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.layout_blocked_account, LAYOUT_LAYOUTBLOCKEDACCOUNT);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.layout_login_otp, LAYOUT_LAYOUTLOGINOTP);

        INTERNAL_LAYOUT_ID_LOOKUP.put(BindingIds.layout_verification_account, LAYOUT_LAYOUTVERIFICATIONACCOUNT);

        // The last three keys come from this package's R.layout rather than from BindingIds, and
        // their bindings come from the databinding package.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrimex.loterie.R.layout.error_report_dialog, LAYOUT_ERRORREPORTDIALOG);

        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrimex.loterie.R.layout.fragment_temp_user_bottom_sheet, LAYOUT_FRAGMENTTEMPUSERBOTTOMSHEET);

        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrimex.loterie.R.layout.dialog_aml_verification, LAYOUT_DIALOGAMLVERIFICATION);

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list on every call, holding the base adapters mapper and two module mappers that
        // can resolve layouts this table lacks.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.rating.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: BindingIds.fragment_login gives code 10. A layout id absent from the table
        // gives 0, skips the whole block and reaches the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Checked as > 0 rather than != 0 because every real code is positive and 0 is the
        // missing-key value.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a registered layout, a missing root tag is a hard error rather than a miss, so
            // the caller gets an exception instead of null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every code from 1 to 25 has a case, and each case either returns a binding or
            // throws. Only an unknown layout id reaches the return after this block.
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGINSUFFICIENTFUNDS: {
                    // The tag must match exactly. A root tagged
                    // "layout/dialog_insufficient_funds_0" yields InsufficientFundsDialogBinding;
                    // any other tag, such as one for a different layout, throws an
                    // IllegalArgumentException quoting the received value.
                    if ("layout/dialog_insufficient_funds_0".equals(tag)) {
                        return new InsufficientFundsDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_insufficient_funds is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREGISTRATIONREDIRECTION: {
                    if ("layout/dialog_registration_redirection_0".equals(tag)) {
                        return new FrameLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_registration_redirection is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGRESTRICTIONS: {
                    if ("layout/dialog_restrictions_0".equals(tag)) {
                        return new ScrollButtonsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_restrictions is invalid. Received: " + tag);
                }
                // Binding classes are not named after their layouts, so the pairing has to be read
                // from this switch: dialog_top_up builds a ConstraintButtonsBinding.
                case  LAYOUT_DIALOGTOPUP: {
                    if ("layout/dialog_top_up_0".equals(tag)) {
                        return new ConstraintButtonsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_top_up is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUSERBONUS: {
                    if ("layout/dialog_user_bonus_0".equals(tag)) {
                        return new ScrollImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_user_bonus is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWEAKPIN: {
                    if ("layout/dialog_weak_pin_0".equals(tag)) {
                        return new ConstraintTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_weak_pin is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBIOMETRY: {
                    if ("layout/fragment_biometry_0".equals(tag)) {
                        return new ConstraintImageTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_biometry is invalid. Received: " + tag);
                }
                // Three pin layouts map to three different classes: PinKeyboardLoadingBinding
                // here, PinKeyboardBinding3 for fragment_choose_pin and PinKeyboardBinding for
                // fragment_simple_login.
                case  LAYOUT_FRAGMENTCHECKPIN: {
                    if ("layout/fragment_check_pin_0".equals(tag)) {
                        return new PinKeyboardLoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_pin is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHOOSEPIN: {
                    if ("layout/fragment_choose_pin_0".equals(tag)) {
                        return new PinKeyboardBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_choose_pin is invalid. Received: " + tag);
                }
                // Trace for code 10: the root must be tagged "layout/fragment_login_0", and the
                // result is a LoginFormBindingImpl built from the given component and view.
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYACCOUNT: {
                    if ("layout/fragment_my_account_0".equals(tag)) {
                        return new ProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTONBOARDINGSIMPLELOGIN: {
                    if ("layout/fragment_onboarding_simple_login_0".equals(tag)) {
                        return new VerificationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_simple_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPASSWORDRESET: {
                    if ("layout/fragment_password_reset_0".equals(tag)) {
                        return new OtpEntryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_password_reset is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREDIRECTION: {
                    if ("layout/fragment_redirection_0".equals(tag)) {
                        return new ContentFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_redirection is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREGISTRATION: {
                    if ("layout/fragment_registration_0".equals(tag)) {
                        return new WebActionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSIMPLELOGIN: {
                    if ("layout/fragment_simple_login_0".equals(tag)) {
                        return new PinKeyboardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_simple_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWIDGET: {
                    if ("layout/fragment_widget_0".equals(tag)) {
                        return new WidgetFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_widget is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWIDGETREDIRECTION: {
                    if ("layout/fragment_widget_redirection_0".equals(tag)) {
                        return new WidgetRedirectionFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_widget_redirection is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPASSWORDREQUIREMENT: {
                    if ("layout/item_password_requirement_0".equals(tag)) {
                        return new RuleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_password_requirement is invalid. Received: " + tag);
                }
                // layout_blocked_account builds a KeypadBinding; check this pairing before
                // renaming either the layout or the class.
                case  LAYOUT_LAYOUTBLOCKEDACCOUNT: {
                    if ("layout/layout_blocked_account_0".equals(tag)) {
                        return new KeypadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_blocked_account is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLOGINOTP: {
                    if ("layout/layout_login_otp_0".equals(tag)) {
                        return new OtpLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_login_otp is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTVERIFICATIONACCOUNT: {
                    if ("layout/layout_verification_account_0".equals(tag)) {
                        return new SwitchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_verification_account is invalid. Received: " + tag);
                }
                // These three cases construct classes from the databinding package by fully
                // qualified name, matching the three R.layout keys at the end of the static block.
                case  LAYOUT_ERRORREPORTDIALOG: {
                    if ("layout/error_report_dialog_0".equals(tag)) {
                        return new databinding.ErrorReportDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for error_report_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTEMPUSERBOTTOMSHEET: {
                    if ("layout/fragment_temp_user_bottom_sheet_0".equals(tag)) {
                        return new databinding.TempUserBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_temp_user_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGAMLVERIFICATION: {
                    if ("layout/dialog_aml_verification_0".equals(tag)) {
                        return new databinding.AmlVerificationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_aml_verification is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the table is consulted.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A known layout whose first view has no tag
            // throws; any other input falls through to null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The compiler's tag and variable-name tables did not survive; lookups by name find nothing here,
     * and layouts are found through getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
