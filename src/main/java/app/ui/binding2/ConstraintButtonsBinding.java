/*
 * Binds a ConstraintLayout screen with three buttons and two text views to a TopUpViewModel and
 * turns clicks into onWidgetSelected calls. The constructor maps six views, creates one
 * ItemSelectListener for each of positions 1 to 3 with this object as callback, and marks a full
 * rebind. executeBindings then attaches the listeners. A click reaches onItemSelect with its
 * position, and onItemSelect reads the viewModel field at that moment, so the model may be set or
 * replaced after the listeners are attached.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.BindingFlags;
import app.R;
import app.ui.select.ItemSelectListener;
import app.topup.TopUpViewModel;

public class ConstraintButtonsBinding extends ThreeButtonBinding implements ItemSelectListener.ItemSelectCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only indices 4 and 5 are found by resource id; the other slots are filled by mapBindings
     * from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_up_text_second, 4);
        sViewsWithIds.put(R.id.top_up_text_first, 5);
    }

    /**
     * -1 sets every bit. Bit 0 (value 1) marks a new view model and bit 1 (value 2) marks a full
     * rebind; executeBindings acts on bit 1 only.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener clickListenerFirst;
    private final View.OnClickListener clickListenerSecond;
    private final View.OnClickListener clickListenerThird;

    private final ConstraintLayout constraintLayout;
    public ConstraintButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root layout, 1 to 3 are buttons and 4 to 5 are texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConstraintButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The slot order is not the field order:
        // bindings[2] is buttonFirst, [3] is buttonSecond, [1] is buttonThird, and [5] and [4] are
        // textFirst and textSecond.
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[3], (Button) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        buttonFirst.setTag(null);
        buttonSecond.setTag(null);
        buttonThird.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        // The number given to each listener is the position that onItemSelect receives when its
        // button is clicked.
        clickListenerThird = new ItemSelectListener(this, 3);
        clickListenerFirst = new ItemSelectListener(this, 1);
        clickListenerSecond = new ItemSelectListener(this, 2);
        invalidateAll();
    }

    /**
     * Stores the model, sets bit 0, notifies observers of the viewModel property and requests a
     * rebind. The rebind does not touch any view, because clicks read the field directly.
     */
    public void setViewModel(TopUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
       notifyPropertyChanged(BindingFlags.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemSelect(int position, View view) {
        // A position outside 1 to 3 does nothing, and so does a click while viewModel is null.
        switch (position) {
            case 1: {
                // Read once into a local so the null check and the call use the same reference.
                TopUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onWidgetSelected("depositcard");
                }
                break;
            }
            case 2: {
                TopUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onWidgetSelected("deposittransfer");
                }
                break;
            }
            case 3: {
                TopUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onWidgetSelected("depositpaypal");
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made during the binding
        // sets bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only when bit 1 is set. After setViewModel alone the flags are 1, 1 & 2 is 0, and
        // the listeners are not touched again.
        if ((dirtyFlags & 2) != 0) {
            // The pairing crosses the names: buttonFirst sends position 2 ("deposittransfer"),
            // buttonSecond sends 3 ("depositpaypal") and buttonThird sends 1 ("depositcard").
            this.buttonFirst.setOnClickListener(this.clickListenerSecond);
            this.buttonSecond.setOnClickListener(this.clickListenerThird);
            this.buttonThird.setOnClickListener(this.clickListenerFirst);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 0 alone.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: any earlier bits are replaced by bit 1.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered here, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BindingFlags.viewModel. A non-null value of another type fails the
        // cast with ClassCastException.
        switch(variableId) {
            case BindingFlags.viewModel :
                setViewModel((TopUpViewModel) variable);
                return true;
        }
        return false;
    }
}
