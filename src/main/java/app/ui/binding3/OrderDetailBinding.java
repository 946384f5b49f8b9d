/*
 * Drives an update dialog's views from an UpdateDialogViewModel. Seven LiveData values become one
 * HTML text, one enabled state and five visibility settings, and four buttons forward clicks to
 * view model actions. Observers call onFieldChange, which sets bits in mDirtyFlags.
 * executeBindings clears them under a lock and re-reads only the sources whose mask matches.
 * setViewModel and invalidateAll only set bits and request a rebind, leaving the view work to the
 * next executeBindings pass.
 */
package app.ui.binding3;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding3.ViewBindingAdapter;
import app.di4.IdResources;
import app.update.ui.UpdateDialogViewModel;
import app.ui.click4.PositionClickListener;

/**
 * Binds an UpdateDialogViewModel to the views held by ErrorStateBinding. Dirty bits 0x1 to 0x40 each
 * stand for one of seven LiveData sources, 0x80 for the view model reference and 0x100 for a full
 * rebind. Click sources 1 to 4 each call one view model action.
 */
public class OrderDetailBinding extends ErrorStateBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view IDs to array slots 10 to 15; slots 0 to 9 are found by tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdResources.hintText, 10);
        sViewsWithIds.put(IdResources.statusText, 11);
        sViewsWithIds.put(IdResources.progressBar, 12);
        sViewsWithIds.put(IdResources.firstDetailText, 13);
        sViewsWithIds.put(IdResources.secondDetailText, 14);
        sViewsWithIds.put(IdResources.thirdDetailText, 15);
    }

    /**
     * The root view sits at slot 0 and is kept as a private field here rather than passed to the
     * superclass.
     */
    private final NestedScrollView scrollView;
    private final View.OnClickListener callbackThree;
    private final View.OnClickListener callbackOne;
    private final View.OnClickListener callbackFour;
    private final View.OnClickListener callbackTwo;
    /**
     * Every bit is set at first. invalidateAll at the end of the constructor replaces this with
     * 0x100, so the first pass is a full rebind.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the size of the bindings array, indices 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots, matching ids 0 to 6 used with updateLiveDataRegistration. The views
        // are passed in the positional order the superclass constructor defines.
        super(bindingComponent, root, 7
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (Group) bindings[4]
                , (Group) bindings[6]
                , (Group) bindings[9]
                , (ProgressBar) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
        );
        // Clears the tags of the ten views found by tag, slots 0 to 9, once mapping is done.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.dismissButton.setTag(null);
        this.actionGroup.setTag(null);
        this.messageGroup.setTag(null);
        this.detailsGroup.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.hintText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        this.callbackThree = new PositionClickListener(this, 3);
        this.callbackOne = new PositionClickListener(this, 1);
        this.callbackFour = new PositionClickListener(this, 4);
        this.callbackTwo = new PositionClickListener(this, 2);
        // Runs after the listeners exist, so the full rebind it requests can attach them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings, and each
        // handler sets bit 1 << slot, so slot 2 sets 0x4 and slot 3 sets 0x8. Slots 2 to 6 are
        // cast to MutableLiveData, so the objects returned by getProgress, isInstallVisible,
        // isErrorVisible, isDownloadEnabled and isLoading must be MutableLiveData instances.
        switch (localFieldId) {
            case 0:
                return onChangeStateOne((LiveData) object, fieldId);
            case 1:
                return onChangeStateTwo((LiveData) object, fieldId);
            case 2:
                return onChangeStateFour((MutableLiveData) object, fieldId);
            case 3:
                return onChangeStateThree((MutableLiveData) object, fieldId);
            case 4:
                return onChangeStateFive((MutableLiveData) object, fieldId);
            case 5:
                return onChangeStateSix((MutableLiveData) object, fieldId);
            case 6:
                return onChangeStateSeven((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStateOne(LiveData liveData, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; the other six handlers follow the same
        // rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateTwo(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateFour(MutableLiveData state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateThree(MutableLiveData state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateFive(MutableLiveData state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateSix(MutableLiveData state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateSeven(MutableLiveData state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 14 is the view model; any other id is rejected with false.
        if (14 == variableId) {
            setViewModel((UpdateDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(UpdateDialogViewModel viewModel) {
        this.viewModel = viewModel;
        // 0x80 is in every LiveData mask, so the next pass re-reads and re-registers all seven
        // sources from the new model, without reattaching click listeners.
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Copies the view model to a local and null-checks it in each case; with none set, a click is
     * ignored. Ids come from the listeners: tertiaryButton sends 1, dismissButton 2, primaryButton
     * 3 and secondaryButton 4.
     */
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        UpdateDialogViewModel viewModel = this.viewModel;

        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onUpdateAction
                    viewModel.onUpdateAction();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onDismiss
                    viewModel.onDismiss();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onDownloadClicked
                    viewModel.onDownloadClicked();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onShareClicked
                    viewModel.onShareClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        UpdateDialogViewModel viewModel = this.viewModel;
        Spanned messageHtml;
        boolean progressVisible;
        boolean errorVisible;
        boolean downloadEnabled;
        boolean loading;
        boolean allowSkip;
        boolean installVisible;

        // 0x1ff spans all nine bits. Each inner mask is one slot bit plus 0x180 (view model and
        // full rebind), for example 0x181 for the message and 0x1c0 for loading.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData messageGetValue = null;
                if (viewModel != null) {
                    // read viewModel.getMessage()
                    messageGetValue = viewModel.getMessage();
                }
                // Registers the message LiveData under slot 0 so its changes return through
                // onFieldChange case 0. Null is passed when there is no view model.
                updateLiveDataRegistration(0, messageGetValue);
                // The String value is parsed as HTML with flags 0, HtmlCompat's legacy mode, and
                // the resulting Spanned is set on messageText below.
                messageHtml = androidx.core.text.HtmlCompat.fromHtml(messageGetValue != null ? (String) messageGetValue.getValue() : null, 0);
            } else {
                messageHtml = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData allowSkipGetValue = null;
                if (viewModel != null) {
                    // read viewModel.getAllowSkip()
                    allowSkipGetValue = viewModel.getAllowSkip();
                }
                // Slot 1. safeUnbox maps a null Boolean, from no LiveData or no value yet, to
                // false.
                updateLiveDataRegistration(1, allowSkipGetValue);
                // read safeUnbox(viewModel.getAllowSkip().getValue())
                allowSkip = ViewDataBinding.safeUnbox(allowSkipGetValue != null ? (Boolean) allowSkipGetValue.getValue() : null);
            } else {
                allowSkip = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData progressGetValue = null;
                if (viewModel != null) {
                    // read viewModel.getProgress()
                    progressGetValue = viewModel.getProgress();
                }
                // Visibility depends on whether the Integer progress is non-null, not on its size.
                // A value of 0 gives true, while a missing LiveData or a null value gives false.
                updateLiveDataRegistration(2, progressGetValue);
                // read (viewModel.getProgress().getValue()) != (null)
                progressVisible = (progressGetValue != null ? (Integer) progressGetValue.getValue() : null) != null;
            } else {
                progressVisible = false;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData installVisibleGetValue = null;
                if (viewModel != null) {
                    // read viewModel.isInstallVisible()
                    installVisibleGetValue = viewModel.isInstallVisible();
                }
                updateLiveDataRegistration(3, installVisibleGetValue);
                // read safeUnbox(viewModel.isInstallVisible().getValue())
                installVisible = ViewDataBinding.safeUnbox(installVisibleGetValue != null ? (Boolean) installVisibleGetValue.getValue() : null);
            } else {
                // Defaults like this are never applied to a view, because the matching view update
                // below uses the same 0x188 mask.
                installVisible = false;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData errorVisibleGetValue = null;
                if (viewModel != null) {
                    // read viewModel.isErrorVisible()
                    errorVisibleGetValue = viewModel.isErrorVisible();
                }
                updateLiveDataRegistration(4, errorVisibleGetValue);
                // read safeUnbox(viewModel.isErrorVisible().getValue())
                errorVisible = ViewDataBinding.safeUnbox(errorVisibleGetValue != null ? (Boolean) errorVisibleGetValue.getValue() : null);
            } else {
                errorVisible = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData downloadEnabledGetValue = null;
                if (viewModel != null) {
                    // read viewModel.isDownloadEnabled()
                    downloadEnabledGetValue = viewModel.isDownloadEnabled();
                }
                updateLiveDataRegistration(5, downloadEnabledGetValue);
                // read safeUnbox(viewModel.isDownloadEnabled().getValue())
                downloadEnabled = ViewDataBinding.safeUnbox(downloadEnabledGetValue != null ? (Boolean) downloadEnabledGetValue.getValue() : null);
            } else {
                downloadEnabled = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData loadingGetValue = null;
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    loadingGetValue = viewModel.isLoading();
                }
                updateLiveDataRegistration(6, loadingGetValue);
                // read safeUnbox(viewModel.isLoading().getValue())
                loading = ViewDataBinding.safeUnbox(loadingGetValue != null ? (Boolean) loadingGetValue.getValue() : null);
            } else {
                loading = false;
            }
        } else {
            allowSkip = false;
            installVisible = false;
            loading = false;
            messageHtml = null;
            progressVisible = false;
            errorVisible = false;
            downloadEnabled = false;
        }
        // Click listeners are set only on a full rebind. They read this.viewModel at click time,
        // so swapping the model does not require setting them again.
        if ((dirtyFlags & 0x100L) != 0) {
            this.primaryButton.setOnClickListener(this.callbackThree);
            this.secondaryButton.setOnClickListener(this.callbackFour);
            this.tertiaryButton.setOnClickListener(this.callbackOne);
            this.dismissButton.setOnClickListener(this.callbackTwo);
        }
        // installVisible sets the enabled state of tertiaryButton, not its visibility.
        if ((dirtyFlags & 0x188L) != 0) {
            tertiaryButton.setEnabled(installVisible);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingAdapter.setVisible(this.dismissButton, allowSkip);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindingAdapter.setVisible(this.actionGroup, loading);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingAdapter.setVisible(this.messageGroup, downloadEnabled);
        }
        // Example: when only progress changes, dirtyFlags is 0x4. Only the 0x184 blocks match, so
        // progressVisible is recomputed and only detailsGroup is updated.
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindingAdapter.setVisible(this.detailsGroup, progressVisible);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewBindingAdapter.setVisible(this.hintText, errorVisible);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageHtml);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set, including the 0x100 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x100 already matches every mask and makes the
            // other bits redundant.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
