/*
 * Binds a name-entry form to a SubscriptionNameViewModel. Changes to the four LiveData it
 * registers (validity, command loading, command readiness and the name input) arrive through
 * onFieldChange, which sets one dirty bit per slot; setViewModel and invalidateAll set wider bits.
 * executeBindings takes a snapshot of those bits, recomputes only the values whose masks they hit,
 * and then updates the submit button, the text field, the progress bar and the input error. Typing
 * flows the other way: textWatcher writes the text into nameInput, which comes back in through
 * slot 3. The submit and clear buttons call submit and dismiss.
 */
package app.bindings;

import app.state.ScreenStateViewModel;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import subscription2.BindingIds;
import subscription2.SubscriptionStrings;
import subscription2.ViewIds;

import subscription3.SubscriptionNameViewModel;

import app.binding3.TextInputLayoutBindings;
import app.binding3.ViewBindingAdapter;

import callback.ClickCallback;

public class InputFormBindingImpl extends InputFormBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps ViewIds.textId to array index 6, which the private constructor casts to errorText.
        sViewsWithIds.put(ViewIds.textId, 6);
    }

    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;

    /**
     * Attached to clearButton; onClick maps its id 1 to dismiss.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Attached to submitButton; onClick maps its id 2 to submit.
     */
    private final View.OnClickListener mCallback2;

    // Writes the edited text back into the view model's name input
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text. If the view model or its nameInput is null, the edit
            // is not stored anywhere.
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);

            SubscriptionNameViewModel viewModel = InputFormBindingImpl.this.viewModel;

            if (viewModel != null) {
                MutableLiveData nameInput = viewModel.getNameInput();

                if (nameInput != null) {

                    // Setting the value makes the registered slot-3 LiveData report a change, so
                    // onFieldChange sets bit 8 and the next pass writes the text back into the
                    // field.
                    nameInput.setValue(textString);
                }
            }

        }
    };

    /**
     * Bits: 1 isValid (slot 0), 2 commands loading (slot 1), 4 commands ready (slot 2), 8 nameInput
     * (slot 3), 16 view model replaced, 32 full invalidation. Bits 64 and 128 are set only inside
     * k().
     */
    private long dirtyFlags = -1L;

    public InputFormBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven array slots: index 0 is the root and indices 1 to 6 are the views read by the
        // private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Reached for slot 3, which executeBindings registers as the nameInput LiveData; it marks bit
     * 8 so the text and the error message are recomputed.
     */
    private boolean onErrorTextChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= (long) 8;
            }
            return true;
        } else
            return false;
    }

    private boolean onIsValidChanged(LiveData liveData, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= (long) 1;
            }
            return true;
        } else
            return false;
    }

    /**
     * Reached for slot 2, which executeBindings registers as the commands' ready LiveData, so bit
     * 4 refreshes setEnabledState on the submit button.
     */
    private boolean onProgressVisibleChanged(LiveData liveData, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= (long) 4;
            }
            return true;
        } else
            return false;
    }

    /**
     * Reached for slot 1, which executeBindings registers as the commands' loading LiveData, so
     * bit 2 refreshes the progress bar.
     */
    private boolean onInputVisibleChanged(LiveData liveData, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= (long) 2;
            }
            return true;
        } else
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings.
        // Each handler returns true only for BindingIds.allId, and any other slot returns false.
        switch (localFieldId) {
            case 3:
                return this.onErrorTextChanged(((MutableLiveData) object), fieldId);
            case 2:
                return this.onProgressVisibleChanged(((LiveData) object), fieldId);
            case 1:
                return this.onInputVisibleChanged(((LiveData) object), fieldId);
            case 0:
                return this.onIsValidChanged(((LiveData) object), fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Only BindingIds.bindingId is handled. Any other id returns false so that the caller can
        // look elsewhere.
        if (BindingIds.bindingId == variableId) {
            setViewModel(((SubscriptionNameViewModel) object));
        } else {
            handled = false;
        }

        return handled;
    }


    public void setViewModel(SubscriptionNameViewModel subscriptionNameViewModel) {
        this.viewModel = subscriptionNameViewModel;

        synchronized (this) {
            // Bit 16 appears in every mask that executeBindings tests except 32, so a new view
            // model refreshes all values and re-registers all four LiveData.
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(BindingIds.bindingId);

        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // Id 2 comes from mCallback2 on submitButton and id 1 from mCallback1 on clearButton.
        // Clicks are ignored while no view model is set.
        if (callbackId != 2) {
            if (callbackId == 1) {
                SubscriptionNameViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
            }
        } else {
            SubscriptionNameViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.submit();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes reported while this pass runs trigger
            // another pass rather than being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String nameText = null;

        ScreenStateViewModel commands;
        LiveData nameInput;
        boolean isValid;
        boolean progressVisible;
        boolean ready;
        boolean isInvalid;
        boolean showError;

        SubscriptionNameViewModel viewModel = this.viewModel;

        // 63 covers bits 1 to 32; with none of them set, every value falls back to false or null
        // in the last else branch.
        if ((flags & 63) != 0) {
            boolean valid;
            boolean notValid;
            // 57 = 1 + 8 + 16 + 32. Validity is read when it changed, when the name changed
            // (because the error depends on both) or when the view model changed or everything was
            // invalidated.
            if ((flags & 57) != 0) {

                LiveData isValidData;
                if (viewModel != null) {

                    isValidData = viewModel.isValid();
                } else {
                    isValidData = null;
                }


                // Re-registering slot 0 on every such pass moves the observer to the current view
                // model's LiveData. Passing null drops the observer.
                updateLiveDataRegistration(0, isValidData);

                // safeUnbox turns a null LiveData or a null value into false, so a missing
                // validity counts as invalid.
                boolean unboxedValid = ViewDataBinding.safeUnbox(isValidData != null ? (Boolean) isValidData.getValue() : null);
                valid = unboxedValid;

                notValid = !valid;

                isInvalid = notValid;

                // Bit 128 (invalid) or bit 64 (valid) is added locally so the name check below
                // runs only when an error could be shown.
                if ((flags & 57) != 0) {
                    if (notValid) {
                        flags = flags | 128;
                    } else {
                        flags = flags | 64;
                    }
                }
            } else {
                valid = false;
                isInvalid = false;
            }

            // 54 = 2 + 4 + 16 + 32. Commands are fetched only when loading or ready may have
            // changed.
            if ((flags & 54) != 0) {


                if (viewModel != null) {
                    commands = viewModel.getCommands();
                } else {
                    commands = null;
                }

                // 50 = 2 + 16 + 32: loading is read only when its own LiveData, the view model or
                // everything changed.
                if ((flags & 50) != 0){
                    LiveData loadingData;
                    if (commands != null){
                        loadingData = commands.getLoading();
                    }else{
                        loadingData = null;
                    }

                    updateLiveDataRegistration(1, loadingData);


                    boolean loadingValue = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                    progressVisible = loadingValue;
                }else{
                    progressVisible = false;
                }

                // 52 = 4 + 16 + 32, the matching mask for the ready LiveData in slot 2.
                if ((flags & 52) != 0){
                    LiveData readyData;
                    if (commands != null){
                        readyData = commands.getReady();
                    }else{
                        readyData = null;
                    }

                    updateLiveDataRegistration(2, readyData);

                    boolean readyValue = ViewDataBinding.safeUnbox(readyData != null ? (Boolean) readyData.getValue() : null);
                    ready = readyValue;
                }else{
                    ready = false;
                }
            } else {
                progressVisible = false;
                ready = false;
            }

            // 56 = 8 + 16 + 32. When none of these bits is set, nameInput and nameText stay null
            // here and are fetched later only if bit 128 is set.
            if ((flags & 56) == 0){
                nameInput = null;
                nameText = null;
            }else {


                if (viewModel != null) {
                    nameInput = viewModel.getNameInput();
                } else {
                    nameInput = null;
                }

                updateLiveDataRegistration(3, nameInput);

                if (nameInput != null) {
                    nameText = (String) nameInput.getValue();
                } else {
                    nameText = null;
                }
            }

            isValid = valid;
        } else {
            progressVisible = false;
            ready = false;
            isValid = false;
            isInvalid = false;
            nameInput = null;
            nameText = null;
        }
        boolean hasName;
        // Runs only while the input is invalid. For example, with flags = 1 (validity changed to
        // false), bit 128 is added, nameInput is still null because mask 56 missed, so it is
        // fetched here and slot 3 is registered again before the text is tested.
        if ((flags & 128) != 0){
            if (viewModel != null){
                // With a null view model, nameInput keeps any value from the mask-56 branch, so
                // nameText can still come from it.
                nameInput = viewModel.getNameInput();
            }
            updateLiveDataRegistration(3, nameInput);

            if (nameInput != null){
                nameText = (String) nameInput.getValue();
            }

            boolean nameNotEmpty = !TextUtils.isEmpty(nameText);
            hasName = nameNotEmpty;
        }else{
            hasName = false;
        }

        // The error is only shown while the input is invalid and not empty
        if ((flags & 57) == 0 || !isInvalid){
            showError = false;
        }else{
            showError = hasName;
        }

        // 49 = 1 + 16 + 32: the plain enabled flag follows validity only.
        if ((flags & 49) != 0){
            submitButton.setEnabled(isValid);
        }

        // Bit 32 is set only by invalidateAll (the constructor calls it), so the listeners and the
        // text watcher are installed once per full invalidation rather than on each pass.
        if ((flags & 32) != 0){
            submitButton.setOnClickListener(this.mCallback2);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.textWatcher);

            this.clearButton.setOnClickListener(this.mCallback1);
        }

        // When both masks hit in one pass, this adapter call runs after setEnabled above on the
        // same submit button.
        if ((flags & 52) != 0){
            ViewBindingAdapter.setEnabledState(this.submitButton, ready);
        }

        if ((flags & 56) != 0){
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so text
            // that textWatcher has just written back does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, nameText);
        }

        if ((flags & 50) != 0){

            ViewBindingAdapter.setVisible(this.progressBar, progressVisible);
        }

        // The error string is looked up from the layout's resources on every such pass; showError
        // decides whether the message is applied.
        if ((flags & 57) != 0){
            TextInputLayout layout = this.inputLayout;
            Resources resources = layout.getResources();

            TextInputLayoutBindings.setErrorMessage(layout, showError, resources.getString(SubscriptionStrings.invalidNameId));
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // Assigns 32 outright. Because 32 is part of every mask, the next pass recomputes
            // everything and also re-attaches the listeners.
            this.dirtyFlags = (long) 32;
        }
        this.requestRebind();
    }

    private InputFormBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Four observed slots (0 to 3). Array indices: 4 is submitButton, 3 inputField, 1
        // clearButton, 6 errorText, 2 inputLayout, 0 the root and 5 progressBar.
        super(bindingComponent, view, 4, (Button) objArr[4], (TextInputEditText) objArr[3], (ImageButton) objArr[1], (TextView) objArr[6], (TextInputLayout) objArr[2]);
        // Clears the tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.inputField.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) objArr[5];
        this.progressBar.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(view);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        // Must run after the callbacks are created, since the first pass (bit 32) installs them.
        this.invalidateAll();
    }
}
