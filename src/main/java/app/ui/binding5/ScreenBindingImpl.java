/*
 * Binds a RychleKackyViewModel to three views through Android data binding. setModel and LiveData
 * changes set bits in pendingDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits, fetches the model's ScreenStateViewModel, re-registers the needed LiveData
 * and passes their values to ViewBindingAdapter.setVisible. The progress bar follows getEmpty, the
 * ComposeView follows isRetry and the WebView follows getReady. The handler is stored but not read
 * when binding.
 */
package app.ui.binding5;

import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;
import app.quickgame.web.RychleKackyViewModel;
import app.quickgame.web.BR;
import app.binding3.ViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class ScreenBindingImpl extends BaseScreenBinding {

    /**
     * Both are null: mapBindings gets no included layouts and no extra id-to-index map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    // field value dirty flags
    private long pendingDirtyFlags = -1L;

    public ScreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of four views, indices 0 to 3, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    /**
     * Each of these three handlers marks one LiveData's bit; only BR._all is accepted, and any
     * other field id returns false, so no rebind follows.
     */
    private boolean onChangeFieldSecond(LiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldFirst(LiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldThird(LiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                pendingDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0
        // isRetry, 1 getReady, 2 getEmpty; an unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeFieldFirst((LiveData) object, fieldId);
            case 1:
                return onChangeFieldSecond((LiveData) object, fieldId);
            case 2:
                return onChangeFieldThird((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than handler or model, telling the caller that this
        // binding has no such variable.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((ErrorPresentation) variable);
        } else if (BR.model == variableId) {
            setModel((RychleKackyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable ErrorPresentation Handler) {
        // Only stores the handler: no dirty bit is set and no rebind is requested.
        this.handler = Handler;
    }
    public void setModel(@Nullable RychleKackyViewModel Model) {
        this.model = Model;
        // Marks 0x10, which every mask in executeBindings includes, so the next pass refetches the
        // view model's state and updates all three views.
        synchronized (this) {
            pendingDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving while binding set fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = pendingDirtyFlags;
            pendingDirtyFlags = 0;
        }
        RychleKackyViewModel model = this.model;
        Boolean ModelUiIsReadyIsWebViewVisibleGetValue3 = false;
        ScreenStateViewModel modelUi = null;
        Boolean ModelUiIsReadyIsWebViewVisibleGetValue = false;
        LiveData<Boolean> modelUiIsReadyIsProgressVisible = null;
        Boolean ModelUiIsReadyIsProgressVisibleGetValue = false;
        LiveData<Boolean> modelUiIsReadyIsWebViewVisible = null;
        // 0x37 covers all bits. For example, a getReady change alone gives 0x2, which passes this
        // check and 0x32 but not 0x31 or 0x34, so only the WebView is updated.
        if ((dirtyFlags & 0x37L) != 0) {
            if (model != null) {
                modelUi = model.getTicketHolder();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                modelUiIsReadyIsProgressVisible = modelUi != null ? modelUi.isRetry() : null;
                // Registers this LiveData under slot 0 in place of any earlier one, so a new
                // model's LiveData replaces the old; with a null model the slot is cleared.
                updateLiveDataRegistration(0, modelUiIsReadyIsProgressVisible);
                // safeUnbox turns a null LiveData or a null value into false.
                ModelUiIsReadyIsProgressVisibleGetValue = ViewDataBinding.safeUnbox((modelUiIsReadyIsProgressVisible != null ? modelUiIsReadyIsProgressVisible.getValue() : null));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                modelUiIsReadyIsWebViewVisible = modelUi != null ? modelUi.getReady() : null;
                updateLiveDataRegistration(1, modelUiIsReadyIsWebViewVisible);
                ModelUiIsReadyIsWebViewVisibleGetValue = ViewDataBinding.safeUnbox((modelUiIsReadyIsWebViewVisible != null ? modelUiIsReadyIsWebViewVisible.getValue() : null));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                modelUiIsReadyIsWebViewVisible = modelUi != null ? modelUi.getEmpty() : null;
                updateLiveDataRegistration(2, modelUiIsReadyIsWebViewVisible);
                ModelUiIsReadyIsWebViewVisibleGetValue3 = ViewDataBinding.safeUnbox((modelUiIsReadyIsWebViewVisible != null ? modelUiIsReadyIsWebViewVisible.getValue() : null));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, ModelUiIsReadyIsWebViewVisibleGetValue3);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setVisible(this.composeView, ModelUiIsReadyIsProgressVisibleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.setVisible(this.webView, ModelUiIsReadyIsWebViewVisibleGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 rather than ORing it; since every mask includes 0x20, the next
            // executeBindings refreshes all three views.
            pendingDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    private ScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots; the array indices come from mapBindings: 0 root
        // ConstraintLayout, 1 WebView, 2 ProgressBar, 3 ComposeView.
        super(bindingComponent, root, 3
                , (ProgressBar) bindings[2]
                , (ComposeView) bindings[3]
                , (WebView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags drops the binding markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.composeView.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
