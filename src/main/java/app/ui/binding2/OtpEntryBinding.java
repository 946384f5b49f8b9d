/*
 * Binds the OTP entry screen's views to an OtpViewModel. Ten LiveData values from the view model
 * drive button state, visibility, error styling, input text and a count caption, and two text
 * watchers push typed text back into the view model's code LiveData. Observed changes and view
 * model swaps only set bits in mDirtyFlags under the object lock. executeBindings then takes and
 * clears those bits and updates just the views whose masks match. Button clicks reach onItemSelect
 * through ItemSelectListener, and an included loading overlay gets the same view model and
 * lifecycle owner.
 */
package app.ui.binding2;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ids.BindingFlags;
import app.ids.Constants;
import app.includes.ProgressOverlayBinding;
import app.password.ItemCountFormatter;
import app.password.OtpViewModel;
import app.res2.LayoutIds;
import app.binding3.TextViewBindings;
import app.ui.select.ItemSelectListener;
import ui.text.TextInputLayoutKt;
import ui.text.TextViewKt;
import app.binding3.ViewBindingAdapter;
import auth.password.viewmodel.FilledFieldsViewModel;
import auth.password.viewmodel.PasswordMatchViewModel;
import auth.password.viewmodel.PasswordRepeatViewModel;
import auth.password.viewmodel.ResetPasswordViewModel;
import cz.garrimex.loterie.user.ui.OtpEntryView;

/**
 * Most views (submitButton, resendButton, codeInput, helpText and others) are fields of
 * OtpBinding, filled by the super constructor call; this class adds the root, the inner layout,
 * the overlay binding and codeInput2.
 */
public class OtpEntryBinding extends OtpBinding implements ItemSelectListener.ItemSelectCallback {
    /**
     * Declares one include: the loading overlay layout placed inside view index 1 at binding index
     * 13.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to binding indices 14 to 18, for views that are located by id rather than by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @Nullable
    private final ProgressOverlayBinding mboundView13;
    @NonNull
    private final TextInputEditText codeInput2;
    @Nullable
    private final View.OnClickListener mcallback16;
    @Nullable
    private final View.OnClickListener mcallback17;
    /**
     * Two-way binding for codeInput: whatever the user types is written into the view model's code
     * second part, which executeBindings also shows in codeInput. It is attached only on a full
     * rebind (bit 0x800).
     */
    private InverseBindingListener fieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String m = TextViewBindingAdapter.getTextString(codeInput);
            OtpViewModel viewModel = OtpEntryBinding.this.viewModel;
            // If no view model is set yet, or its LiveData is null, the typed text is dropped
            // rather than stored.
            if (viewModel != null) {
                MutableLiveData<String> codeSecondPart = viewModel.getCodeSecondPart();
                if (codeSecondPart != null) {
                    codeSecondPart.setValue(m);
                }
            }
        }
    };
    /**
     * Mirror of fieldWatcher for codeInput2, feeding the code first part, which executeBindings
     * shows back in codeInput2.
     */
    private InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String m = TextViewBindingAdapter.getTextString(codeInput2);
            OtpViewModel viewModel = OtpEntryBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> codeFirstPart = viewModel.getCodeFirstPart();
                if (codeFirstPart != null) {
                    codeFirstPart.setValue(m);
                }
            }
        }
    };
    // One bit per observed LiveData (0x1-0x200), the view model variable (0x400) and a full rebind (0x800).
    private long mDirtyFlags;

    static {
        // 19 is the total number of views in this layout, and it must match the count passed to
        // mapBindings.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts = layouts;
        layouts.setIncludes(1, new String[]{"merge_transparent_loading_overlay"}, new int[]{13}, new int[]{LayoutIds.mergeTransparentLoadingOverlay});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(Constants.titleText, 14);
        sViewsWithIds.put(Constants.subtitleText, 15);
        sViewsWithIds.put(Constants.otpEntryView, 16);
        sViewsWithIds.put(Constants.barrier, 17);
        sViewsWithIds.put(Constants.noteText, 18);
    }

    public OtpEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into a 19-slot array, and the private constructor then
        // picks views out of it by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, includedLayouts, sViewsWithIds));
    }

    /**
     * Each onChange handler marks one LiveData dirty when its whole value changed
     * (BindingFlags.all). For any other field id it returns false and sets nothing. This one
     * serves local field 7, the submit-enabled LiveData, bit 0x80.
     */
    private boolean onChangeResetViewModel(ResetPasswordViewModel liveData, int fieldId) {
        if (fieldId == BindingFlags.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, the code first part, bit 0x8.
     */
    private boolean onChangeCountdown(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BindingFlags.all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, the second input, bit 0x2.
     */
    private boolean onChangeTimer(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingFlags.all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, the count LiveData, bit 0x4.
     */
    private boolean onChangeResendEnabled(MutableLiveData<Long> liveData, int fieldId) {
        if (fieldId == BindingFlags.all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, the rules LiveData, bit 0x10.
     */
    private boolean onChangeErrorText(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingFlags.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, the code LiveData, bit 0x40.
     */
    private boolean onChangeSubmitState(FilledFieldsViewModel liveData, int fieldId) {
        if (fieldId == BindingFlags.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9, the title LiveData, bit 0x200.
     */
    private boolean onChangeVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BindingFlags.all) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0, the form repository LiveData, bit 0x1.
     */
    private boolean onChangeMessage(PasswordMatchViewModel liveData, int fieldId) {
        if (fieldId == BindingFlags.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, the code second part, bit 0x20.
     */
    private boolean onChangeLoading(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BindingFlags.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8, the secondary LiveData, bit 0x100.
     */
    private boolean onChangeProgress(PasswordRepeatViewModel liveData, int fieldId) {
        if (fieldId == BindingFlags.all) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // The returned true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeMessage((PasswordMatchViewModel) object, fieldId);
            case 1:
                return onChangeTimer((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeResendEnabled((MutableLiveData<Long>) object, fieldId);
            case 3:
                return onChangeCountdown((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeErrorText((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeLoading((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeSubmitState((FilledFieldsViewModel) object, fieldId);
            case 7:
                return onChangeResetViewModel((ResetPasswordViewModel) object, fieldId);
            case 8:
                return onChangeProgress((PasswordRepeatViewModel) object, fieldId);
            case 9:
                return onChangeVisible((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included overlay so its LiveData observers follow the same
        // lifecycle as this binding's.
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override 
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only the viewModel variable is known; any other id returns false so the caller can treat
        // it as unhandled.
        if (BindingFlags.viewModel != variableId) {
            return false;
        }
        setViewModel((OtpViewModel) value);
        return true;
    }

    @Override 
    public final void onItemSelect(int sourceId, View view) {
        // Source id 1 belongs to mcallback16 on submitButton and calls resetDelegate. Source id 2
        // belongs to mcallback17 on resendButton and calls submitCode. Any other id is ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            OtpViewModel otpViewModel = this.viewModel;
            if (otpViewModel != null) {
                otpViewModel.submitCode();
                return;
            }
            return;
        }
        OtpViewModel otpViewModel2 = this.viewModel;
        if (otpViewModel2 != null) {
            otpViewModel2.resetDelegate();
        }
    }

    public void setViewModel(@Nullable OtpViewModel otpViewModel) {
        this.viewModel = otpViewModel;
        synchronized (this) {
            // Bit 0x400 is part of every per-value mask in executeBindings, so a new view model
            // re-registers and re-reads all ten LiveData values. It does not reattach the click
            // listeners or text watchers, which need 0x800.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(BindingFlags.viewModel);
        super.requestRebind();
    }

    @Override 
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OtpViewModel otpViewModel = this.viewModel;
        boolean helpTextError;
        boolean submitEnabled;
        boolean captionVisible;
        String countText;
        String codeFirstPart;
        boolean codeError;
        String codeSecondPart;
        boolean helpTextVisible;
        boolean resendEnabled;
        boolean phoneError;
        boolean resultListVisible;
        // 0xfff covers bits 0x1 to 0x800. With no bit set, every value falls back to false or null
        // in the else branch.
        if ((dirtyFlags & 0xfff) != 0) {
            // Each mask is one LiveData bit plus 0x400 and 0x800. For example, after invalidateAll
            // the flags are 0x800, and 0x800 & 0xc01 is nonzero, so every block below runs.
            if ((dirtyFlags & 0xc01) != 0) {
                LiveData<Boolean> formRepository;
                if (otpViewModel != null) {
                    formRepository = otpViewModel.getFormRepository();
                } else {
                    formRepository = null;
                }
                // Registering with a null LiveData drops any earlier observer in slot 0, so a
                // swapped-out view model stops triggering rebinds.
                updateLiveDataRegistration(0, formRepository);
                // safeUnbox turns null into false before the negation. A missing view model or an
                // unset value therefore gives helpTextError = true.
                helpTextError = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(formRepository != null ? formRepository.getValue() : null));
            } else {
                helpTextError = false;
            }
            if ((dirtyFlags & 0xc02) != 0) {
                LiveData<Boolean> secondInput;
                if (otpViewModel != null) {
                    secondInput = otpViewModel.getSecondInput();
                } else {
                    secondInput = null;
                }
                updateLiveDataRegistration(1, secondInput);
                // submitButton is enabled and shown exactly when the caption is hidden. With a
                // null value, submitEnabled is false and captionVisible is true.
                submitEnabled = ViewDataBinding.safeUnbox(secondInput != null ? secondInput.getValue() : null);
                captionVisible = ViewDataBinding.safeUnbox(!submitEnabled);
            } else {
                submitEnabled = false;
                captionVisible = false;
            }
            if ((dirtyFlags & 0xc04) != 0) {
                LiveData<Long> thirdInput;
                if (otpViewModel != null) {
                    thirdInput = otpViewModel.getThirdInput();
                } else {
                    thirdInput = null;
                }
                updateLiveDataRegistration(2, thirdInput);
                // A null or missing count unboxes to 0, and 0 is still formatted with the root
                // view's context.
                long count = ViewDataBinding.safeUnbox(thirdInput != null ? thirdInput.getValue() : null);
                countText = ItemCountFormatter.INSTANCE.formatCount(count, getRoot().getContext());
            } else {
                countText = null;
            }
            if ((dirtyFlags & 0xc08) != 0) {
                LiveData<String> codeFirstPartData;
                if (otpViewModel != null) {
                    codeFirstPartData = otpViewModel.getCodeFirstPart();
                } else {
                    codeFirstPartData = null;
                }
                updateLiveDataRegistration(3, codeFirstPartData);
                // Unlike the Boolean values, the code texts stay null rather than being unboxed,
                // and a null is passed on to setText.
                if (codeFirstPartData != null) {
                    codeFirstPart = codeFirstPartData.getValue();
                } else {
                    codeFirstPart = null;
                }
            } else {
                codeFirstPart = null;
            }
            if ((dirtyFlags & 0xc10) != 0) {
                LiveData<Boolean> rulesLiveData;
                if (otpViewModel != null) {
                    rulesLiveData = otpViewModel.getRulesLiveData();
                } else {
                    rulesLiveData = null;
                }
                updateLiveDataRegistration(4, rulesLiveData);
                codeError = ViewDataBinding.safeUnbox(rulesLiveData != null ? rulesLiveData.getValue() : null);
            } else {
                codeError = false;
            }
            if ((dirtyFlags & 0xc20) != 0) {
                LiveData<String> codeSecondPartData;
                if (otpViewModel != null) {
                    codeSecondPartData = otpViewModel.getCodeSecondPart();
                } else {
                    codeSecondPartData = null;
                }
                updateLiveDataRegistration(5, codeSecondPartData);
                if (codeSecondPartData != null) {
                    codeSecondPart = codeSecondPartData.getValue();
                } else {
                    codeSecondPart = null;
                }
            } else {
                codeSecondPart = null;
            }
            if ((dirtyFlags & 0xc40) != 0) {
                LiveData<Boolean> codeLiveData;
                if (otpViewModel != null) {
                    codeLiveData = otpViewModel.getCodeLiveData();
                } else {
                    codeLiveData = null;
                }
                updateLiveDataRegistration(6, codeLiveData);
                helpTextVisible = ViewDataBinding.safeUnbox(codeLiveData != null ? codeLiveData.getValue() : null);
            } else {
                helpTextVisible = false;
            }
            if ((dirtyFlags & 0xc80) != 0) {
                LiveData<Boolean> submitEnabledData;
                if (otpViewModel != null) {
                    submitEnabledData = otpViewModel.getSubmitEnabled();
                } else {
                    submitEnabledData = null;
                }
                updateLiveDataRegistration(7, submitEnabledData);
                resendEnabled = ViewDataBinding.safeUnbox(submitEnabledData != null ? submitEnabledData.getValue() : null);
            } else {
                resendEnabled = false;
            }
            // 0xd00 is bit 0x100 plus 0x400 and 0x800. In the same way, 0xe00 below uses bit
            // 0x200.
            if ((dirtyFlags & 0xd00) != 0) {
                LiveData<Boolean> secondaryLiveData;
                if (otpViewModel != null) {
                    secondaryLiveData = otpViewModel.getSecondaryLiveData();
                } else {
                    secondaryLiveData = null;
                }
                updateLiveDataRegistration(8, secondaryLiveData);
                phoneError = ViewDataBinding.safeUnbox(secondaryLiveData != null ? secondaryLiveData.getValue() : null);
            } else {
                phoneError = false;
            }
            if ((dirtyFlags & 0xe00) != 0) {
                LiveData<Boolean> titleLiveData;
                if (otpViewModel != null) {
                    titleLiveData = otpViewModel.getTitleLiveData();
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(9, titleLiveData);
                resultListVisible = ViewDataBinding.safeUnbox(titleLiveData != null ? titleLiveData.getValue() : null);
            } else {
                resultListVisible = false;
            }
        } else {
            // Only reached when mDirtyFlags was zero. Every view update below is guarded by a
            // mask, so these defaults are never applied to views.
            phoneError = false;
            resultListVisible = false;
            helpTextError = false;
            submitEnabled = false;
            captionVisible = false;
            countText = null;
            codeFirstPart = null;
            codeError = false;
            codeSecondPart = null;
            helpTextVisible = false;
            resendEnabled = false;
        }
        // The enabled state and the visibility of submitButton use the same value, and captionText
        // gets the opposite.
        if ((dirtyFlags & 0xc02) != 0) {
            this.submitButton.setEnabled(submitEnabled);
            ViewBindingAdapter.setVisible(this.submitButton, submitEnabled);
            ViewBindingAdapter.setVisible(this.captionText, captionVisible);
        }
        // Listeners and text watchers are set only on a full rebind. Changing the view model or
        // any LiveData does not reattach them.
        if ((dirtyFlags & 0x800) != 0) {
            this.submitButton.setOnClickListener(this.mcallback16);
            this.resendButton.setOnClickListener(this.mcallback17);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.fieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput2, null, null, null, this.secondFieldWatcher);
        }
        if ((dirtyFlags & 0xc80) != 0) {
            this.resendButton.setEnabled(resendEnabled);
        }
        if ((dirtyFlags & 0xc20) != 0) {
            // codeInput shows the second part, which fieldWatcher writes. codeInput2 shows the
            // first part, which secondFieldWatcher writes.
            TextViewBindingAdapter.setText(this.codeInput, codeSecondPart);
        }
        // The overlay binding is given the whole view model whenever the view model changes or a
        // full rebind runs.
        if ((dirtyFlags & 0xc00) != 0) {
            this.mboundView13.setModel(otpViewModel);
        }
        if ((dirtyFlags & 0xc08) != 0) {
            TextViewBindingAdapter.setText(this.codeInput2, codeFirstPart);
        }
        if ((dirtyFlags & 0xe00) != 0) {
            ViewBindingAdapter.setVisible(this.resultList, resultListVisible);
        }
        if ((dirtyFlags & 0xc10) != 0) {
            // The same codeError flag sets both the error state of codeLayout (with a single space
            // as the text argument) and the active color of infoText.
            TextInputLayoutKt.applyErrorState(this.codeLayout, codeError, " ");
            TextViewKt.setActiveTextColor(this.infoText, codeError);
        }
        if ((dirtyFlags & 0xd00) != 0) {
            // phoneError drives phoneLayout and timerText in the same way as codeError does above.
            TextInputLayoutKt.applyErrorState(this.phoneLayout, phoneError, " ");
            TextViewKt.setActiveTextColor(this.timerText, phoneError);
        }
        if ((dirtyFlags & 0xc04) != 0) {
            TextViewBindings.setLinkText(this.captionText, countText, false);
        }
        // helpText takes its color from the form repository value (bit 0x1) and its visibility
        // from the code LiveData (bit 0x40), so each of the two can change without the other.
        if ((dirtyFlags & 0xc01) != 0) {
            TextViewKt.setActiveTextColor(this.helpText, helpTextError);
        }
        if ((dirtyFlags & 0xc40) != 0) {
            ViewBindingAdapter.setVisible(this.helpText, helpTextVisible);
        }
        // Runs on every pass, whatever the flags, so pending changes in the overlay are applied
        // together with this binding's own changes.
        ViewDataBinding.executeBindingsOn(this.mboundView13);
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is owed. Otherwise the included overlay is asked, since it
            // keeps its own flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override 
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with 0x800 alone. Every mask in executeBindings contains 0x800,
            // so the next pass refreshes everything and attaches the listeners.
            this.mDirtyFlags = 2048;
        }
        // Invalidates the overlay too, so its next pass also does a full rebind.
        this.mboundView13.invalidateAll();
        requestRebind();
    }

    private OtpEntryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 10 is the number of LiveData slots used by updateLiveDataRegistration (0 to 9). The
        // other arguments are views picked from the mapped array by index.
        super(bindingComponent, view, 10, (Barrier) bindings[17], (MaterialButton) bindings[2], (Button) bindings[12], (TextInputEditText) bindings[10], (OtpEntryView) bindings[16], (RecyclerView) bindings[7], (TextView) bindings[18], (TextInputLayout) bindings[5], (TextInputLayout) bindings[9], (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[3], (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[8]);
        // Superseded by invalidateAll at the end of this constructor, which sets the flags to
        // 0x800.
        this.mDirtyFlags = -1;
        this.submitButton.setTag(null);
        this.resendButton.setTag(null);
        this.codeInput.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (ProgressOverlayBinding) bindings[13];
        // Makes the overlay a child of this binding, which the base class uses when it works on
        // contained bindings.
        setContainedBinding(this.mboundView13);
        this.codeInput2 = (TextInputEditText) bindings[6];
        this.codeInput2.setTag(null);
        this.resultList.setTag(null);
        this.codeLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.infoText.setTag(null);
        this.captionText.setTag(null);
        this.helpText.setTag(null);
        this.timerText.setTag(null);
        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(view);
        // The ids passed here are the source ids onItemSelect switches on: 1 for the callback on
        // submitButton and 2 for the one on resendButton.
        this.mcallback16 = new ItemSelectListener(this, 1);
        this.mcallback17 = new ItemSelectListener(this, 2);
        // Called last, after every field is assigned, because the first pass reads the views, the
        // watchers and these callbacks.
        invalidateAll();
    }
}
