/*
 * Binds an activation screen to an ActivationViewModel: the model's state LiveData drives the
 * message text, the model is handed to an included loading overlay, and the two buttons call
 * activate or reset. Changes only set bits in dirtyFlags (1 state value, 2 view model, 4 full
 * rebind) and request a rebind, and executeBindings consumes them in one pass. The overlay is a
 * contained binding, so lifecycle, invalidation and pending checks are forwarded to it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.activation.ActivationViewModel;
import app.auth2.BiometricType;
import app.ids.BindingFlags;
import app.ids.Constants;
import app.includes.ProgressOverlayBinding;
import app.res2.LayoutIds;
import app.ui.select.ItemSelectListener;
import ui.text.TextViewKt;

public class VerificationBinding extends ProfileBindingBase implements ItemSelectListener.ItemSelectCallback {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseViewIds;
    private final ConstraintLayout rootLayout;
    private final ProgressOverlayBinding loadingOverlay;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener cancelClickListener;
    private long dirtyFlags;

    static {
        // Seven mapped slots; the root at slot 0 includes the overlay at slot 4, and the icon and
        // title at slots 5 and 6 receive no bound values.
        IncludedLayouts layouts = new IncludedLayouts(7);
        layouts.setIncludes(0, new String[]{"merge_transparent_loading_overlay"}, new int[]{4}, new int[]{LayoutIds.merge_transparent_loading_overlay});
        includes = layouts;
        sparseViewIds = new SparseIntArray();
        SparseIntArray viewIds = sparseViewIds;
        viewIds.put(Constants.icon, 5);
        viewIds.put(Constants.titleText, 6);
    }

    public VerificationBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includes, sparseViewIds));
    }

    /**
     * Slot 0 is the state LiveData; only a whole-value change sets bit 1 and returns true, which
     * asks for a rebind.
     */
    private boolean onLoadingChanged(MutableLiveData data, int fieldId) {
        if (fieldId != BindingFlags._all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int flags) {
        return id != 0 ? false : this.onLoadingChanged((MutableLiveData) obj, flags);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BindingFlags.viewModel == variableId) {
            this.setViewModel((ActivationViewModel)value);
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(ActivationViewModel model) {
        this.viewModel = model;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingFlags.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemSelect(int id, View view) {
        switch(id) {
            case 1: {
                ActivationViewModel model = this.viewModel;
                if (model != null) {
                    model.activate();
                }
                break;
            }
            case 2: {
                ActivationViewModel model = this.viewModel;
                if (model != null) {
                    model.reset();
                }
                break;
            }
            default:
                break;
        }

    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActivationViewModel model = this.viewModel;
        BiometricType biometricType = null;
        // Mask 7 covers every bit, so the state is re-registered and re-read on any change; with a
        // null model, registering null drops the old observer and biometricType stays null.
        long stateFlags = flags & 7L;
        if (stateFlags != 0L) {
            LiveData state = null;
            if (model != null) {
                state = model.getState();
            }

            this.updateLiveDataRegistration(0, state);
            if (state != null) {
                biometricType = (BiometricType) state.getValue();
            }
        }

        // bit 4 is set by invalidateAll, so the listeners are attached on a full rebind only
        if ((flags & 4L) != 0L) {
            this.primaryButton.setOnClickListener(this.confirmClickListener);
            this.secondaryButton.setOnClickListener(this.cancelClickListener);
        }

        // Mask 6: the overlay gets the model only when it was replaced or on a full rebind, not
        // when only the state value changed.
        if ((flags & 6L) != 0L) {
            this.loadingOverlay.setModel(model);
        }

        if (stateFlags != 0L) {
            TextViewKt.setBiometryText(this.messageText, biometricType);
        }

        ViewDataBinding.executeBindingsOn(this.loadingOverlay);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces pending bits with 4; every mask in executeBindings contains 4, so
            // the next pass refreshes everything and attaches the listeners.
            dirtyFlags = 4L;
        }
        this.loadingOverlay.invalidateAll();
        super.requestRebind();
    }

    private VerificationBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (Button)bindings[2], (Button)bindings[3], (ImageView)bindings[5], (TextView)bindings[6], (TextView)bindings[1]);
        this.dirtyFlags = -1L;
        this.primaryButton.setTag((Object)null);
        this.secondaryButton.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.loadingOverlay = (ProgressOverlayBinding)bindings[4];
        this.setContainedBinding((ViewDataBinding)this.loadingOverlay);
        this.messageText.setTag((Object)null);
        this.setRootTag(root);
        // Id 1 sends primaryButton clicks to activate and id 2 sends secondaryButton clicks to
        // reset, through onItemSelect.
        this.confirmClickListener = new ItemSelectListener(this, 1);
        this.cancelClickListener = new ItemSelectListener(this, 2);
        this.invalidateAll();
    }
}
