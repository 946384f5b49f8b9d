/*
 * Binds a rating form layout to a RatingViewModel. It observes five LiveData values (no-selection
 * error, submitted, comment, loading and has-error) and from them sets the send button, the
 * progress bar, the comment text and the error and count views. Change notices and setViewModel
 * set bits in mDirtyFlags under a lock. executeBindings takes and clears those bits, reads only
 * the LiveData whose bits are set, registers observers for them and updates only the views whose
 * inputs changed. Clicks on close, cancel and send arrive through onClick and call the view model,
 * and typed comment text flows back through an inverse-binding listener into the comment LiveData.
 */
package app.form;

import rating.BindingIds;
import rating.RatingViewModel;
import rating.ViewIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding3.ViewBindingAdapter;
import callback.ClickCallback;

public class FormBinding extends FormBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The comment input has no field in FormBindingBase, so this class keeps its own reference,
     * taken from slot 6 of the bindings array.
     */
    private final TextInputEditText mboundView6;
    private final View.OnClickListener mcallback1;
    private final View.OnClickListener mcallback2;
    private final View.OnClickListener mcallback3;
    /**
     * Built in the constructor and attached as the comment field's text watcher when a full rebind
     * (bit 64) runs.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged;
    /**
     * Pending-work bits: 1 no-selection error, 2 submitted, 4 comment, 8 loading, 16 has-error, 32
     * view model replaced, 64 full rebind. executeBindings adds bits 128 to 16384 to its local
     * copy only, as branch markers. Every read and write here locks on this.
     */
    private long mDirtyFlags;

    static {
        // Maps the layout ids of views that have an id but no binding expression to slots 9 to 20
        // of the bindings array. mapBindings uses this map to fill those slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.container, 9);
        sparseIntArray.put(ViewIds.topDivider, 10);
        sparseIntArray.put(ViewIds.titleText, 11);
        sparseIntArray.put(ViewIds.bottomDivider, 12);
        sparseIntArray.put(ViewIds.headerIcon, 13);
        sparseIntArray.put(ViewIds.card, 14);
        sparseIntArray.put(ViewIds.recyclerView, 15);
        sparseIntArray.put(ViewIds.titleIcon, 16);
        sparseIntArray.put(ViewIds.footerIcon, 17);
        sparseIntArray.put(ViewIds.commentLabel, 18);
        sparseIntArray.put(ViewIds.inputLayout, 19);
        sparseIntArray.put(ViewIds.barrier, 20);
    }

    public FormBinding(DataBindingComponent bindingComponent, View view) {
        // The 21 is the bindings array size: slots 0 to 8 hold the data-bound views and slots 9 to
        // 20 hold the views listed in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Returns the comment input, which the inverse-binding listener reads the typed text from.
     */
    static TextInputEditText getCommentInput(FormBinding formBinding) {
        return formBinding.mboundView6;
    }

    /**
     * Marks the comment LiveData (local field 2) dirty with bit 4. Only a notice for
     * BindingIds.all counts. Any other field id returns false, so no rebind is requested.
     */
    private boolean onChangeCommentState(MutableLiveData liveData, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Despite its name, this handles local field 0, the no-selection-error LiveData, and marks it
     * with bit 1.
     */
    private boolean onChangeInputState(MutableLiveData liveData, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles local field 3, the loading LiveData, and marks it with bit 8.
     */
    private boolean onChangeTextState(MutableLiveData liveData, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Handles local field 4, the has-error LiveData, and marks it with bit 16.
     */
    private boolean onChangeButtonState(MutableLiveData liveData, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Handles local field 1, the submitted LiveData, and marks it with bit 2.
     */
    private boolean onChangeSubmittedState(MutableLiveData liveData, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Routes by the local field id given to updateLiveDataRegistration in executeBindings: 0
     * no-selection error, 1 submitted, 2 comment, 3 loading, 4 has-error. Ids outside 0 to 4
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        return onChangeButtonState((MutableLiveData) object, fieldId);
                    }
                    return onChangeTextState((MutableLiveData) object, fieldId);
                }
                return onChangeCommentState((MutableLiveData) object, fieldId);
            }
            return onChangeSubmittedState((MutableLiveData) object, fieldId);
        }
        return onChangeInputState((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.viewModel != variableId) {
            return false;
        }
        setViewModel((RatingViewModel) variable);
        return true;
    }

    /**
     * Bit 32 is in every data mask (127, 99, 100, 122, 104), so the next executeBindings rereads
     * all the LiveData from the new model and moves the observers onto it.
     */
    public void setViewModel(RatingViewModel ratingViewModel) {
        this.viewModel = ratingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source 1 is closeButton, 2 is cancelButton and 3 is sendButton, as wired in
        // executeBindings. A null viewModel makes clicks do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    return;
                }
                RatingViewModel ratingViewModel = this.viewModel;
                if (ratingViewModel != null) {
                    ratingViewModel.onSubmitClicked();
                }
            } else {
                RatingViewModel ratingViewModel2 = this.viewModel;
                if (ratingViewModel2 != null) {
                    ratingViewModel2.requestClose();
                }
            }
        } else {
            RatingViewModel ratingViewModel3 = this.viewModel;
            if (ratingViewModel3 != null) {
                ratingViewModel3.requestClose();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RatingViewModel ratingViewModel = this.viewModel;
        boolean sendVisible = false;
        boolean noSelectionError;
        boolean hasSelection;
        String comment;
        boolean loading;
        boolean notLoading;
        if ((127 & dirtyFlags) != 0) {
            // Mask 99 is 1+2+32+64. The error and count views depend only on no-selection error
            // and submitted.
            long errorChanged = dirtyFlags & 99;
            if (errorChanged != 0) {
                LiveData noSelectionErrorData;
                if (ratingViewModel != null) {
                    noSelectionErrorData = ratingViewModel.getNoSelectionError();
                } else {
                    noSelectionErrorData = null;
                }
                // Registering under local field 0 makes later changes of this LiveData reach
                // onFieldChange with id 0. Passing null drops any earlier observer for that slot.
                updateLiveDataRegistration(0, noSelectionErrorData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value counts as no error.
                noSelectionError = ViewDataBinding.safeUnbox(noSelectionErrorData != null ? (Boolean) noSelectionErrorData.getValue() : null);
                if (errorChanged != 0) {
                    // Exactly one of 1024 or 512 is added. 1024 later triggers the submitted read.
                    dirtyFlags |= noSelectionError ? 1024L : 512L;
                }
                hasSelection = !noSelectionError;
                if ((dirtyFlags & 99) != 0) {
                    // 256 marks that a selection exists. Since 1024 or 256 is always added here
                    // and both are in mask 5376, submitted is always read when this branch runs.
                    dirtyFlags |= !noSelectionError ? 256L : 128L;
                }
            } else {
                // Fallback values. They are not used later, because every later use checks the
                // same masks again.
                noSelectionError = false;
                hasSelection = false;
            }
            // Mask 100 is 4+32+64, the inputs of the comment text.
            if ((dirtyFlags & 100) != 0) {
                LiveData commentData;
                if (ratingViewModel != null) {
                    commentData = ratingViewModel.getComment();
                } else {
                    commentData = null;
                }
                // Local field 2 ties comment changes back to onChangeCommentState, which sets bit
                // 4.
                updateLiveDataRegistration(2, commentData);
                if (commentData != null) {
                    comment = (String) commentData.getValue();
                } else {
                    comment = null;
                }
            } else {
                comment = null;
            }
            // Mask 122 is 2+8+16+32+64, which covers every input to the send button's visibility.
            long loadingChanged = dirtyFlags & 122;
            if (loadingChanged != 0) {
                LiveData loadingData;
                if (ratingViewModel != null) {
                    loadingData = ratingViewModel.getLoading();
                } else {
                    loadingData = null;
                }
                // Local field 3 ties loading changes back to onChangeTextState, which sets bit 8.
                updateLiveDataRegistration(3, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                notLoading = !loading;
                if (loadingChanged != 0) {
                    // Bit 4096 is set when not loading, the only case where submitted matters for
                    // the send button.
                    dirtyFlags |= !loading ? 4096L : 2048L;
                }
            } else {
                loading = false;
                notLoading = false;
            }
        } else {
            comment = null;
            noSelectionError = false;
            hasSelection = false;
            loading = false;
            notLoading = false;
        }
        boolean notSubmitted;
        // 5376 is 4096+1024+256. Submitted is read when loading is false or a no-selection branch
        // bit is set. Bit 2048 (loading) alone skips the read, and notSubmitted then stays false.
        if ((dirtyFlags & 5376) != 0) {
            LiveData submittedData;
            if (ratingViewModel != null) {
                submittedData = ratingViewModel.getSubmitted();
            } else {
                submittedData = null;
            }
            // Local field 1 registers the submitted LiveData, so its changes arrive as bit 2.
            updateLiveDataRegistration(1, submittedData);
            notSubmitted = !ViewDataBinding.safeUnbox(submittedData != null ? (Boolean) submittedData.getValue() : null);
        } else {
            notSubmitted = false;
        }
        boolean countVisible;
        boolean errorVisible;
        // Example: no-selection error false and submitted false give countVisible true and
        // errorVisible false. Error true and submitted false give errorVisible true and
        // countVisible false. Once submitted, both are false.
        if ((dirtyFlags & 99) != 0) {
            if (hasSelection) {
                countVisible = notSubmitted;
            } else {
                countVisible = false;
            }
            errorVisible = noSelectionError ? notSubmitted : false;
        } else {
            errorVisible = false;
            countVisible = false;
        }
        long sendChanged = dirtyFlags & 122;
        if (sendChanged != 0) {
            // From here on, notSubmitted means not loading and not submitted, which is the
            // send-button precondition.
            if (!notLoading) {
                notSubmitted = false;
            }
            if (sendChanged != 0) {
                if (notSubmitted) {
                    // Bit 16384 means the send button may show, so hasError must be read. Bit
                    // 8192 means it cannot, so hasError is skipped.
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
        } else {
            notSubmitted = false;
        }
        boolean noError;
        // Has-error is read and observed only when bit 16384 was set. Otherwise noError stays
        // false and the send button stays hidden.
        if ((dirtyFlags & 16384) != 0) {
            LiveData hasErrorData;
            if (ratingViewModel != null) {
                hasErrorData = ratingViewModel.getHasError();
            } else {
                hasErrorData = null;
            }
            updateLiveDataRegistration(4, hasErrorData);
            noError = !ViewDataBinding.safeUnbox(hasErrorData != null ? (Boolean) hasErrorData.getValue() : null);
        } else {
            noError = false;
        }
        // Example: loading false adds 4096, and submitted false then adds 16384. With has-error
        // false, sendVisible is true. Loading true adds 2048 and 8192, and sendVisible is false
        // without reading submitted or has-error.
        long sendBindingChanged = dirtyFlags & 122;
        // sendVisible requires not loading, not submitted and no error, and is false otherwise.
        if (sendBindingChanged != 0 && notSubmitted) {
            sendVisible = noError;
        }
        // Bit 64 comes only from invalidateAll, so the click listeners and the text watcher are
        // attached on full rebinds, not on each data change.
        if ((64 & dirtyFlags) != 0) {
            this.closeButton.setOnClickListener(this.mcallback1);
            this.cancelButton.setOnClickListener(this.mcallback2);
            this.sendButton.setOnClickListener(this.mcallback3);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, this.mboundView6androidTextAttrChanged);
        }
        if (sendBindingChanged != 0) {
            ViewBindingAdapter.setVisible(this.sendButton, sendVisible);
        }
        if ((dirtyFlags & 100) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what is shown, so the comment
            // written back by the inverse listener does not reset the field while the user types.
            TextViewBindingAdapter.setText(this.mboundView6, comment);
        }
        // Mask 104 is 8+32+64. The progress bar follows loading alone.
        if ((104 & dirtyFlags) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, loading);
        }
        if ((dirtyFlags & 99) != 0) {
            ViewBindingAdapter.setVisibleOrInvisible(this.noSelectionErrorText, errorVisible);
            ViewBindingAdapter.setVisible(this.selectionCountText, countVisible);
            ViewBindingAdapter.setVisibleOrInvisible(this.selectionCountHint, countVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 64 is in every mask executeBindings checks, so it alone
            // forces a full rebind.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    private FormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 is the number of LiveData slots, matching local fields 0 to 4 registered in
        // executeBindings. The arguments take views by bindings-array slot, so the slot numbers
        // must match the layout.
        super(bindingComponent, view, 5, (Barrier) bindings[20], (AppCompatImageButton) bindings[1], (Button) bindings[2], (Button) bindings[7], (MaterialCardView) bindings[14], (ConstraintLayout) bindings[9], (TextInputLayout) bindings[19], (ImageView) bindings[16], (ImageView) bindings[13], (ImageView) bindings[17], (ProgressBar) bindings[8], (RecyclerView) bindings[15], (NestedScrollView) bindings[0], (TextView) bindings[18], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[11], (View) bindings[10], (View) bindings[12]);
        // Writes text typed into the comment field back to the view model
        this.mboundView6androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(FormBinding.getCommentInput(FormBinding.this));
                RatingViewModel ratingViewModel = FormBinding.this.viewModel;
                if (ratingViewModel != null) {
                    MutableLiveData comment = ratingViewModel.getComment();
                    // If no view model or comment LiveData is present yet, typed text is dropped
                    // rather than stored.
                    if (comment != null) {
                        comment.setValue(text);
                    }
                }
            }
        };
        // -1 marks everything dirty until invalidateAll below replaces it with 64.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.closeButton.setTag(null);
        this.cancelButton.setTag(null);
        this.sendButton.setTag(null);
        TextInputEditText textInputEditText = (TextInputEditText) bindings[6];
        this.mboundView6 = textInputEditText;
        textInputEditText.setTag(null);
        this.progressBar.setTag(null);
        this.scrollView.setTag(null);
        this.noSelectionErrorText.setTag(null);
        this.selectionCountText.setTag(null);
        this.selectionCountHint.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Each callback carries the source id that onClick switches on. They are attached to the
        // buttons only on a full rebind.
        this.mcallback2 = new ClickCallback(this, 2);
        this.mcallback1 = new ClickCallback(this, 1);
        this.mcallback3 = new ClickCallback(this, 3);
        // Schedules the first full bind. Until a view model is set, every LiveData read yields
        // null or false.
        invalidateAll();
    }
}
