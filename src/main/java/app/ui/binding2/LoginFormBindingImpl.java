/*
 * Connects the login form views to a LoginViewModel. It reads the model's LiveData into text,
 * enabled, visibility and error state, writes text edits back into two MutableLiveData, and routes
 * three button clicks to model calls. Each trigger, whether a LiveData change reported through
 * onFieldChange, a new model from setViewModel or invalidateAll, ORs a bit into mDirtyFlags under
 * the instance lock and asks for a rebind. executeBindings then takes and clears those bits and
 * re-fetches only the sources whose masks they hit. It re-registers each LiveData in its slot,
 * applies the matching view updates and then runs the two included bindings.
 */
package app.ui.binding2;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ids.AppResources;
import app.ids.BindingFlags;
import app.ids.BindingIds;
import app.login2.LoginFormState;
import app.login2.LoginViewModel;
import app.res2.LayoutIds;
import app.binding3.TextInputLayoutBindings;
import app.binding3.ViewBindingAdapter;
import app.includes.ProgressOverlayBinding;
import app.ui.select.ItemSelectListener;
/**
 * Serves as the callback handed to each ItemSelectListener. onItemSelect turns the source number
 * into a view-model call.
 */
public class LoginFormBindingImpl extends LoginFormBinding implements ItemSelectListener.ItemSelectCallback
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Eleven binding slots are mapped. The view in slot 1, the ConstraintLayout root, hosts two
     * included layouts whose bindings land in slots 9 and 10. With sViewsWithIds null, no views
     * are looked up by id.
     */
    static
    {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
            new String[]{"layout_login_otp", "merge_transparent_loading_overlay"},
            new int[]{9, 10},
            new int[]{BindingIds.layout_login_otp, LayoutIds.merge_transparent_loading_overlay});
        sViewsWithIds = null;
    }
    private final ConstraintLayout layoutRoot;
    /**
     * These are created once in the constructor and attached only in a pass that carries the 0x100
     * bit, so they outlive model swaps. They read viewModel at click time.
     */
    private final View.OnClickListener onClickConfirm;
    private final View.OnClickListener onClickCancel;
    private final View.OnClickListener onClickResend;
    /**
     * Included binding from slot 10. It receives the view model as its model and follows this
     * binding's lifecycle owner, invalidation and pending-binding checks.
     */
    private final ProgressOverlayBinding loadingOverlay;
    /**
     * Inverse side of the two-way text binding. On each edit of passwordInput it copies the text
     * into getEmailInput(), the same LiveData that executeBindings reads back into passwordInput
     * under bit 0x40. With no model or a null LiveData, the edit is dropped.
     */
    @NonNull
    private InverseBindingListener passwordWatcher = new InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            String editTextTextEmail = TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel ViewModel = viewModel;
            androidx.lifecycle.MutableLiveData<String> viewModelEmailInput = null;
            if (ViewModel != null)
            {
                viewModelEmailInput = ViewModel.getEmailInput();
                if (viewModelEmailInput != null)
                {
                    viewModelEmailInput.setValue(editTextTextEmail);
                }
            }
        }
    };
    /**
     * Does the same for codeInput, writing into getOtpInputLive(), which flows back under bit 0x4.
     * setValue requires the main thread, which is where text edits arrive.
     */
    @NonNull
    private InverseBindingListener codeWatcher = new InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            String editTextTextEmail = TextViewBindingAdapter.getTextString(codeInput);
            LoginViewModel ViewModel = viewModel;
            androidx.lifecycle.MutableLiveData<String> viewModelEmailInput = null;
            if (ViewModel != null)
            {
                viewModelEmailInput = ViewModel.getOtpInputLive();
                if (viewModelEmailInput != null)
                {
                    viewModelEmailInput.setValue(editTextTextEmail);
                }
            }
        }
    };
    /**
     * Bit map of what needs re-evaluating. Bits 0x1 to 0x40 stand for local slots 0 to 6, with 0x8
     * being otpLayout. 0x80 marks a new view model and 0x100 a full invalidation. It starts with
     * every bit set, and the constructor's invalidateAll narrows it to 0x100, a bit that every
     * mask in executeBindings includes. It is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1;
    /**
     * mapBindings walks root and returns the 11 views and included bindings in the slot layout
     * that sIncludes describes.
     */
    public LoginFormBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order in bindings: 0 is the scroll view and 1 the root layout. 2 and 3 are the password
     * layout and input, 4 and 5 the code layout and input. 6 to 8 are the confirm, resend and
     * cancel buttons, and 9 and 10 the includes. The count 7 passed up sizes the local field slots
     * that onFieldChange handles.
     */
    private LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 7, (Button) bindings[6], (Button) bindings[7],
            (Button) bindings[8], (TextInputEditText) bindings[3],
            (TextInputEditText) bindings[5], (OtpLayoutBinding) bindings[9],
            (NestedScrollView) bindings[0], (TextInputLayout) bindings[2],
            (TextInputLayout) bindings[4]);
        // Clears the binding tags from the layout now that each view has been found.
        this.confirmButton.setTag(null);
        this.resendButton.setTag(null);
        this.cancelButton.setTag(null);
        this.passwordInput.setTag(null);
        this.codeInput.setTag(null);
        // Registers otpLayout as a child of this binding.
        setContainedBinding(this.otpLayout);
        this.layoutRoot = (ConstraintLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.loadingOverlay = (ProgressOverlayBinding) bindings[10];
        setContainedBinding(this.loadingOverlay);
        this.scrollView.setTag(null);
        this.passwordLayout.setTag(null);
        this.codeLayout.setTag(null);
        // Stores this binding on root so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        onClickConfirm = new app.ui.select.ItemSelectListener(this, 1);
        onClickCancel = new app.ui.select.ItemSelectListener(this, 3);
        onClickResend = new app.ui.select.ItemSelectListener(this, 2);
        // Forces a first full pass so that listeners, watchers and all values get applied.
        invalidateAll();
    }
    /**
     * Returns true while any bit is set here or either include has work. The lock covers only this
     * binding's flags, and the includes are checked after it is released.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        if (otpLayout.hasPendingBindings())
        {
            return true;
        }
        if (loadingOverlay.hasPendingBindings())
        {
            return true;
        }
        return false;
    }
    /**
     * Assigns 0x100 rather than ORing it. Because that bit is in every mask, the next pass redoes
     * everything, including re-attaching listeners. The includes are invalidated too, then a
     * rebind is requested.
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x100L;
        }
        otpLayout.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }
    /**
     * Slot 6, getEmailInput(). Like the handlers below, it marks its bit only for whole-value
     * notifications (BindingFlags.all) and reports the change as handled. Any other field id
     * returns false and leaves the flags alone.
     */
    private boolean onChangeEmailText(androidx.lifecycle.MutableLiveData liveData, int fieldId)
    {
        if (fieldId == BindingFlags.all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3. Bit 0x8 lies outside 0x1F7 and every later mask, so on its own it yields a pass in
     * which only the included bindings run.
     */
    private boolean onChangeOtpLayout(OtpLayoutBinding OtpLayout, int fieldId)
    {
        if (fieldId == BindingFlags.all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: re-reads getFormState() and the enabled state of the confirm button.
     */
    private boolean onChangeTimerState(LoginFormState timerState, int fieldId)
    {
        if (fieldId == BindingFlags.all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: getOtpVisibleState(), which drives otpLayout visibility and the enabled
     * state of resendButton and both input layouts.
     */
    private boolean onChangePasswordText(androidx.lifecycle.MutableLiveData liveData, int fieldId)
    {
        if (fieldId == BindingFlags.all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: getOtpInputLive(), the text shown in codeInput.
     */
    private boolean onChangePhoneText(androidx.lifecycle.MutableLiveData liveData, int fieldId)
    {
        if (fieldId == BindingFlags.all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: getEmailInputLive(), the error flag on passwordLayout.
     */
    private boolean onChangeLoadingFlag(LiveData liveData, int fieldId)
    {
        if (fieldId == BindingFlags.all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1: getPasswordInputLive(), the error flag on codeLayout.
     */
    private boolean onChangeErrorFlag(LiveData liveData, int fieldId)
    {
        if (fieldId == BindingFlags.all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 0 to 2 and 4 to 6 match the numbers used with updateLiveDataRegistration in
     * executeBindings. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeErrorFlag((LiveData) object, fieldId);
            case 1:
                return onChangeLoadingFlag((LiveData) object, fieldId);
            case 2:
                return onChangePhoneText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeOtpLayout((OtpLayoutBinding) object, fieldId);
            case 4:
                return onChangeTimerState((LoginFormState) object, fieldId);
            case 5:
                return onChangePasswordText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeEmailText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Passes the owner to both includes so their LiveData observations follow the same lifecycle
     * as this binding's own.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        otpLayout.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only BindingFlags.viewModel is accepted. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if (BindingFlags.viewModel == variableId)
        {
            setViewModel((LoginViewModel) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Bit 0x80 is in every LiveData mask, so the next pass re-fetches all six LiveData from the
     * new model and moves each slot's registration to it. With null, every slot is set to null and
     * the views get null text and false flags. The field is written before the flag so that the
     * pass sees the new model.
     */
    public void setViewModel(@Nullable LoginViewModel ViewModel)
    {
        this.viewModel = ViewModel;
        synchronized (this)
        {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingFlags.viewModel);
        super.requestRebind();
    }
    /**
     * Reads viewModel at click time, so a click before a model is set, or after it is cleared,
     * does nothing.
     */
    @Override
    public final void onItemSelect(int source, View clickView)
    {
        switch(source)
        {
            case 1 :
                LoginViewModel loginViewModel = viewModel;
                if (loginViewModel != null)
                {
                    loginViewModel.submitOtp();
                }
                break;
            case 3 :
                LoginViewModel loginViewModel1 = viewModel;
                if (loginViewModel1 != null)
                {
                    loginViewModel1.startRegistration();
                }
                break;
            case 2 :
                LoginViewModel loginViewModel2 = viewModel;
                if (loginViewModel2 != null)
                {
                    loginViewModel2.requestOtpResend();
                }
            default :
                break;
        }
    }
    /**
     * Takes and clears the flags in one locked step, so changes arriving during the pass set fresh
     * bits for the next one. Each block below re-reads one LiveData when its own bit, 0x80 or
     * 0x100 is set. For example, if only getEmailInputLive() changed, dirtyFlags is 0x2 and only
     * the 0x182 block runs. The one view update is then the error message on passwordLayout.
     */
    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel ViewModel = viewModel;
        boolean ViewModelErrorFlag = false;
        boolean ViewModelVisibleState = false;
        String viewModelCodeInputString = null;
        boolean viewModelVisibleStateValue = false;
        Boolean ViewModelErrorFlagValue = null;
        LiveData<Boolean> ViewModelFormState = null;
        boolean ViewModelFormStateBoolean = false;
        Boolean ViewModelFormStateValue = null;
        Boolean ViewModelVisibleStateValue = null;
        LiveData<String> ViewModelVisibleState2 = null;
        LiveData<Boolean> ViewModelPasswordInputLive = null;
        LiveData<Boolean> ViewModelErrorFlag2 = null;
        boolean ViewModelVisibleStateBoolean = false;
        String viewModelEmailInputString = null;
        LiveData<Boolean> viewModelEmailInput = null;
        LiveData<String> viewModelCodeInput = null;
        // 0x1F7 is the union of every LiveData bit with 0x80 and 0x100, so a pass carrying only
        // 0x8 skips all re-reads.
        long dirtyFlagsAny = dirtyFlags & 0x1F7L;
        if (dirtyFlagsAny != 0)
        {
            long dirtyFlagsAny2 = dirtyFlags & 0x181L;
            if (dirtyFlagsAny2 != 0)
            {
                if (ViewModel != null)
                {
                    ViewModelPasswordInputLive = ViewModel.getPasswordInputLive();
                }
                // Registering replaces the LiveData observed in slot 0. Passing null drops the
                // observation, so after a model swap the old model's LiveData is no longer
                // observed.
                updateLiveDataRegistration(0, ViewModelPasswordInputLive);
                ViewModelVisibleStateValue = ViewModelPasswordInputLive != null ? ViewModelPasswordInputLive.getValue() : null;
                ViewModelVisibleStateBoolean = ViewDataBinding.safeUnbox(ViewModelVisibleStateValue);
            }
            long dirtyFlagsAny3 = dirtyFlags & 0x182L;
            if (dirtyFlagsAny3 != 0)
            {
                if (ViewModel != null)
                {
                    ViewModelErrorFlag2 = ViewModel.getEmailInputLive();
                }
                updateLiveDataRegistration(1, ViewModelErrorFlag2);
                ViewModelErrorFlagValue = ViewModelErrorFlag2 != null ? ViewModelErrorFlag2.getValue() : null;
                // ViewModelErrorFlagValue is reused by the 0x1A0 block, so this value must be
                // unboxed here before that block overwrites it.
                ViewModelVisibleState = ViewDataBinding.safeUnbox(ViewModelErrorFlagValue);
            }
            long dirtyFlagsAny4 = dirtyFlags & 0x184L;
            if (dirtyFlagsAny4 != 0)
            {
                if (ViewModel != null)
                {
                    ViewModelVisibleState2 = ViewModel.getOtpInputLive();
                }
                // When there is no LiveData, the String stays null and is still applied to
                // codeInput under 0x184.
                updateLiveDataRegistration(2, ViewModelVisibleState2);
                if (ViewModelVisibleState2 != null)
                {
                    viewModelCodeInputString = ViewModelVisibleState2.getValue();
                }
            }
            long dirtyFlagsAny5 = dirtyFlags & 0x190L;
            if (dirtyFlagsAny5 != 0)
            {
                if (ViewModel != null)
                {
                    ViewModelFormState = ViewModel.getFormState();
                }
                updateLiveDataRegistration(4, ViewModelFormState);
                ViewModelFormStateValue = ViewModelFormState != null ? ViewModelFormState.getValue() : null;
                ViewModelFormStateBoolean = ViewDataBinding.safeUnbox(ViewModelFormStateValue);
            }
            long dirtyFlagsAny6 = dirtyFlags & 0x1A0L;
            if (dirtyFlagsAny6 != 0)
            {
                if (ViewModel != null)
                {
                    viewModelEmailInput = ViewModel.getOtpVisibleState();
                }
                updateLiveDataRegistration(5, viewModelEmailInput);
                ViewModelErrorFlagValue = viewModelEmailInput != null ? viewModelEmailInput.getValue() : null;
                ViewModelErrorFlag = ViewDataBinding.safeUnbox(ViewModelErrorFlagValue);
                // While getOtpVisibleState() is true, otpLayout is shown and the forgotten-password button
                // and both input layouts are disabled. Null counts as false.
                viewModelVisibleStateValue = ViewDataBinding.safeUnbox(!ViewModelErrorFlag);
            }
            long dirtyFlagsAny7 = dirtyFlags & 0x1C0L;
            if (dirtyFlagsAny7 != 0)
            {
                if (ViewModel != null)
                {
                    viewModelCodeInput = ViewModel.getEmailInput();
                }
                updateLiveDataRegistration(6, viewModelCodeInput);
                if (viewModelCodeInput != null)
                {
                    viewModelEmailInputString = viewModelCodeInput.getValue();
                }
            }
        }
        // resendButton and both layouts take the negated flag, while otpLayout's root takes the
        // flag itself. So when one side is active, the other is not.
        if ((dirtyFlags & 0x1A0L) != 0)
        {
            this.resendButton.setEnabled(viewModelVisibleStateValue);
            ViewBindingAdapter.setVisible(this.otpLayout.getRoot(), ViewModelErrorFlag);
            this.passwordLayout.setEnabled(viewModelVisibleStateValue);
            this.codeLayout.setEnabled(viewModelVisibleStateValue);
        }
        // Only a full invalidation attaches click listeners and text watchers, so they are set
        // once per invalidateAll rather than on every model or value change. Only the inverse
        // listener is supplied to setTextWatcher.
        if ((dirtyFlags & 0x100) != 0)
        {
            this.confirmButton.setOnClickListener(onClickConfirm);
            this.resendButton.setOnClickListener(onClickResend);
            this.cancelButton.setOnClickListener(onClickCancel);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeWatcher);
        }
        if ((dirtyFlags & 0x190) != 0)
        {
            this.confirmButton.setEnabled(ViewModelFormStateBoolean);
        }
        // The adapter skips setText when the text is unchanged, so a value written by
        // passwordWatcher that comes back here does not reset the field or its cursor.
        if ((dirtyFlags & 0x1C0) != 0)
        {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelEmailInputString);
        }
        if ((dirtyFlags & 0x184) != 0)
        {
            TextViewBindingAdapter.setText(this.codeInput, viewModelCodeInputString);
        }
        // The includes receive the model only when it changes or on invalidation.
        if ((dirtyFlags & 0x180) != 0)
        {
            this.otpLayout.setViewModel(ViewModel);
            this.loadingOverlay.setModel(ViewModel);
        }
        // passwordLayout's error follows getEmailInputLive() (bit 0x2), and codeLayout's error
        // below follows getPasswordInputLive() (bit 0x1). Each call gets the flag and a string
        // resolved from resources.
        if ((dirtyFlags & 0x182) != 0)
        {
            TextInputLayoutBindings.setErrorMessage(this.passwordLayout,
                ViewModelVisibleState,
                this.passwordLayout.getResources().getString(AppResources.password_error));
        }
        if ((dirtyFlags & 0x181) != 0)
        {
            TextInputLayoutBindings.setErrorMessage(this.codeLayout,
                ViewModelVisibleStateBoolean,
                this.codeLayout.getResources().getString(AppResources.code_error));
        }
        // Runs the includes' pending bindings now, in the same pass, instead of waiting for their
        // own scheduled rebind.
        executeBindingsOn(otpLayout);
        executeBindingsOn(this.loadingOverlay);
    }
}
