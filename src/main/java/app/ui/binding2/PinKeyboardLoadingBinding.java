/*
 * Binds a PIN-check ConstraintLayout to a CheckPinViewModel and to an included loading-overlay
 * binding. executeBindings reads the model's attempts-left LiveData, registers it so that later
 * changes mark the binding dirty, and writes the count into textSecond as quantity text. It also
 * hands the model to the overlay and runs the overlay's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are each passed on to the overlay, so both bindings
 * refresh and observe together.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ids.BindingFlags;
import app.R;
import ui.text.TextViewKt;
import app.pin.CheckPinViewModel;
import cz.garrimex.powerauth.view.PowerAuthKeyboardView;
import cz.garrimex.powerauth.view.PowerAuthPinView;

public class PinKeyboardLoadingBinding extends PinKeyboardBinding2 {

    /**
     * Seven slots in total, one of which is filled by an included layout rather than a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The overlay layout is included under root index 0 and its binding goes into slot 2.
        sIncludes.setIncludes(0, new String[] {"merge_transparent_loading_overlay"}, new int[] {2}, new int[] {app.common.R.layout.merge_transparent_loading_overlay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_pin_text_first, 3);
        sViewsWithIds.put(R.id.pin_view, 4);
        sViewsWithIds.put(R.id.keyboard_view, 5);
        sViewsWithIds.put(R.id.button_primary, 6);
    }

    // bit 0: attempts-left data changed, bit 1: view model set, bit 2: full rebind
    private long dirtyFlags = -1;

    private final ConstraintLayout constraintLayout;
    private final app.includes.ProgressOverlayBinding loadingOverlayBinding;
    public PinKeyboardLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the root, 1 is textSecond, 2 is the overlay binding, and 3 to 6 are the
        // id-found views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PinKeyboardLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one LiveData slot used by updateLiveDataRegistration(0,
        // ...). bindings[1] is textSecond; the others come by id.
        super(bindingComponent, root, 1, (Button) bindings[6], (TextView) bindings[3], (TextView) bindings[1], (PowerAuthKeyboardView) bindings[5], (PowerAuthPinView) bindings[4]);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        loadingOverlayBinding = (app.includes.ProgressOverlayBinding) bindings[2];
        // Registers the overlay as a child, so that its lifecycle and rebinding follow this
        // binding.
        setContainedBinding(loadingOverlayBinding);
        // Only textSecond gets its tag cleared among the child views; it is the only one set from
        // data.
        textSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending if either this binding or the overlay has work; for example, flags 0
        // with a dirty overlay still give true.
        if (loadingOverlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: bits 0 and 1 are replaced by bit 2, which the masks in
            // executeBindings (7 and 6) both include.
            dirtyFlags = 4;
        }
        // The overlay is invalidated too, so a full refresh covers the included layout.
        loadingOverlayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the attempts-left LiveData registered in executeBindings; any other
                // slot is ignored.
                return onLoadingStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingStateChanged(androidx.lifecycle.MutableLiveData LoadingState, int fieldId) {
        // Only a whole-value change counts and sets bit 0. The return value tells the library
        // whether a rebind is needed.
        if (fieldId == BindingFlags._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The overlay gets the same owner, so its LiveData observers run on the same lifecycle.
        loadingOverlayBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BindingFlags.viewModel :
                setViewModel((CheckPinViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(CheckPinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 feeds both masks: 2 & 7 and 2 & 6 are non-zero, so both the text and the
            // overlay are rebound.
            dirtyFlags |= 2;
        }
       notifyPropertyChanged(BindingFlags.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckPinViewModel viewModel = this.viewModel;
        int viewModelAttemptsLeftInt012JavaLangIntegerInt0 = 0;

        // Mask 7 covers every bit. Example: flags 1 after a LiveData change run this block and the
        // text update but skip the overlay block, since 1 & 6 is 0.
        if ((dirtyFlags & 7) != 0) {
            Integer attemptsLeft = null;
            androidx.lifecycle.LiveData viewModelAttemptsLeftInt012;
                if (viewModel != null) {
                    // read viewModel.attemptsLeftEvent
                    viewModelAttemptsLeftInt012 = viewModel.getAttemptsLeftEvent();
                } else {
                    viewModelAttemptsLeftInt012 = null;
                }
            // Registering even a null LiveData replaces the old slot-0 observer, so a new model
            // stops updates from the previous one.
            updateLiveDataRegistration(0, viewModelAttemptsLeftInt012);

            // With no model or no value, safeUnbox of null gives 0, so the text shows the quantity
            // for 0 attempts.
            viewModelAttemptsLeftInt012JavaLangIntegerInt0 = ViewDataBinding.safeUnbox(viewModelAttemptsLeftInt012 != null ? (Integer) viewModelAttemptsLeftInt012.getValue() : attemptsLeft);
        }
        // Mask 6 is bits 1 and 2: a new model or a full rebind, not an attempts-left change alone.
        if ((dirtyFlags & 6) != 0) {

            this.loadingOverlayBinding.setModel(viewModel);
        }
        if ((dirtyFlags & 7) != 0) {

            // Always reached together with the first block, so the value computed there is up to
            // date.
            TextViewKt.setQuantityText(this.textSecond, viewModelAttemptsLeftInt012JavaLangIntegerInt0);
        }
        // Runs any pending overlay work in the same pass, after setModel has given the overlay the
        // current model.
        ViewDataBinding.executeBindingsOn(loadingOverlayBinding);
    }
}
