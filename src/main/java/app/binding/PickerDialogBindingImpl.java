/*
 * Data binding for a stake and duration picker dialog. Setting the viewModel variable marks flag
 * 0x1. executeBindings then wires the confirm button, registers the view model's two steppers as
 * observed slots 0 and 1, and pushes their values into the pickers. A later stepper change marks
 * only its own flag, so only that picker is rebound.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import app.astro.StakeViewModel;
import app.res2.BR;
import app.zodiac.NumberPickerData;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import ui.format.NumberPickerViewKt;

/**
 * dialog_zodiac_bottom_sheet, the zodiac stake and duration picker (ZodiacBottomSheet): its stake and duration
 * pickers follow the view model's steppers and change its stake and duration; its confirm button hands them on
 * through the view model set as {@code viewModel}.
 */
public class PickerDialogBindingImpl extends ViewDataBinding {

    public final Button confirmButton;

    public final NumberPickerView stakePicker;

    public final NumberPickerView durationPicker;

    /**
     * executeBindings copies this field into a local, so the click listener and the picker
     * callbacks keep the instance they were bound with until the next rebind.
     */
    protected StakeViewModel viewModel;

    public PickerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets four slots: index 0 is the root, and 1 to 3 are the button and the two
        // pickers, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private PickerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, one for each observed stepper; they match the slot ids used in
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2);
        this.confirmButton = (Button) bindings[1];
        // Clears the binding tag that mapBindings used to locate the view.
        this.confirmButton.setTag(null);
        this.stakePicker = (NumberPickerView) bindings[2];
        this.stakePicker.setTag(null);
        this.durationPicker = (NumberPickerView) bindings[3];
        this.durationPicker.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass binds everything once a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0x1 alone is enough for a full rebind, because the stake and duration checks
            // test masks 0x3 and 0x5, and both masks include 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (StakeViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the stake stepper, slot 1 the duration stepper: a new value rebinds its picker.
        synchronized(this) {
            // Any id other than 0 counts as the duration slot. For example, a stake change sets
            // 0x2. Then 0x2 & 0x3 is nonzero and 0x2 & 0x5 is zero, so only the stake picker is
            // rebound.
            mDirtyFlags |= localFieldId == 0 ? 0x2L : 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives during the
            // bind sets fresh flags for the next pass.
            mDirtyFlags = 0;
        }
        final StakeViewModel model = viewModel;
        // With no view model nothing is bound, and the flags were already cleared, so binding
        // needs a later setVariable.
        if (model == null) {
            return;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            confirmButton.setOnClickListener(v -> model.emitNavigationEvent());
            // Slot ids 0 and 1 here are the ids that onFieldChange turns into flags 0x2 and 0x4.
            updateLiveDataRegistration(0, model.getAmountStepper());
            updateLiveDataRegistration(1, model.getDurationStepper());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            NumberPickerViewKt.bindValueListener(stakePicker, model.getAmountStepper().getValue(), model::updateAmount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            NumberPickerViewKt.bindValueListener(durationPicker, model.getDurationStepper().getValue(), model::updateDuration);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
