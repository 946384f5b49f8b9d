/*
 * Binds a ConstraintLayout PIN-flow screen with two buttons, an image and two texts to a
 * PinFlowViewModel. The constructor maps six views, creates listeners for positions 1 and 2 that
 * call back into onItemSelect, and marks a full rebind. executeBindings attaches those listeners,
 * and each click calls emitPassword or onContinue on whatever model is set at that moment. Setting
 * the model only marks bit 0 and notifies; no view reads from the model.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.BindingFlags;
import app.R;
import app.ui.select.ItemSelectListener;
import ui.pin.PinFlowViewModel;

public class ConstraintImageTextBinding extends ImageTextBinding implements ItemSelectListener.ItemSelectCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image and both texts (indices 3 to 5) are found by id; indices 0 to 2 come from the
        // layout itself.
        sViewsWithIds.put(R.id.pin_flow_image, 3);
        sViewsWithIds.put(R.id.pin_flow_text_first, 4);
        sViewsWithIds.put(R.id.pin_flow_text_second, 5);
    }

    /**
     * -1 sets every bit. Bit 0 marks a new model and bit 1 a full rebind; only bit 1 is acted on.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener clickListenerFirst;
    private final View.OnClickListener clickListenerSecond;

    private final ConstraintLayout constraintLayout;
    public ConstraintImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConstraintImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. bindings[1] and [2] are the buttons, [3]
        // is the image, and [4] and [5] are textFirst and textSecond.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (AppCompatImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        // Tags are cleared on the mapped buttons and the root layout; the id-found views at 3 to 5
        // are left as they are.
        buttonFirst.setTag(null);
        buttonSecond.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        // Position 1 belongs to buttonFirst and position 2 to buttonSecond once executeBindings
        // wires them.
        clickListenerFirst = new ItemSelectListener(this, 1);
        clickListenerSecond = new ItemSelectListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets bit 0 and requests a rebind, but executeBindings skips bit 0, so a new model takes
     * effect only through the field read at click time.
     */
    public void setViewModel(PinFlowViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
       notifyPropertyChanged(BindingFlags.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemSelect(int position, View view) {
        // Any other position is ignored, and a null model makes the click a no-op.
        switch (position) {
            case 1: {
                PinFlowViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emitPassword();
                }
                break;
            }
            case 2: {
                PinFlowViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onContinue();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so bits set during the binding survive
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1 (value 2) reattaches listeners. Example: flags 3 after construction and
        // setViewModel pass the check; flags 1 do not.
        if ((dirtyFlags & 2) != 0) {
            // The wiring is direct: buttonFirst leads to emitPassword and buttonSecond to
            // onContinue.
            this.buttonFirst.setOnClickListener(this.clickListenerFirst);
            this.buttonSecond.setOnClickListener(this.clickListenerSecond);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including bit 0 alone.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all earlier bits with bit 1.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BindingFlags.viewModel; another non-null type throws ClassCastException in
        // the cast.
        switch(variableId) {
            case BindingFlags.viewModel :
                setViewModel((PinFlowViewModel) variable);
                return true;
        }
        return false;
    }
}
