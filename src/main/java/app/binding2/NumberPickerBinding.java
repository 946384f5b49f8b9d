/*
 * Binds a number-picker dialog layout to a LotteryPushViewModel. The constructor finds the views,
 * creates two click listeners and marks a full rebind, and executeBindings later puts those
 * listeners on the two buttons. Clicks reach onItemClick with a callback id and go to the view
 * model as it is read at click time, so a new view model needs no view update. dirtyFlags is the
 * state shared by setViewModel, invalidateAll and executeBindings, and it is guarded by the
 * instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker;
import app.push.DayOffsets;
import app.push.ViewIds;
import app.timepicker.LotteryPushViewModel;
import app.ui.click.ItemClickListener;

public class NumberPickerBinding extends BindingBase implements ItemClickListener.OnItemClickCallback {

    /* Include */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /* Sparse */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the title and the picker are found by id, at indexes 3 and 4. The root and the two
        // buttons are found through their layout tags, which the constructor clears afterwards.
        viewIdMap.put(ViewIds.titleView, 3);
        viewIdMap.put(ViewIds.numberPicker, 4);
    }

    /* Root Layout */
    private final ConstraintLayout rootLayout;

    private final View.OnClickListener plusClickListener;

    private final View.OnClickListener minusClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings. Bit 0x1 marks a new view model and bit 0x2 marks a full rebind.
     */
    private long dirtyFlags = -1L;

    public NumberPickerBinding(DataBindingComponent bindingComponent, View view) {
        // The size 5 covers indexes 0 to 4, which the private constructor casts to its views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int runtimeType) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id returns false, which tells the caller that this layout does not
        // declare it.
        if (DayOffsets.thirdOffset == variableId) {
            setViewModel((LotteryPushViewModel) value);
            return true;
        }
        return false;
    }

    public void setViewModel(LotteryPushViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DayOffsets.thirdOffset);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        int id = callbackId;
        // Id 1 dismisses and id 2 refreshes. A null view model makes the click do nothing.
        switch (id) {
            case 1:
                LotteryPushViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
                break;
            case 2:
                LotteryPushViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.refresh();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a bit set by setViewModel on another thread
        // cannot be lost between the two steps.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Binding bindings
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the 0x2 bit rewires the buttons; the 0x1 bit alone changes no view here.
            this.cancelButton.setOnClickListener(this.plusClickListener);
            this.confirmButton.setOnClickListener(this.minusClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private NumberPickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // SuperBinding view
        super(bindingComponent, view, 0, (Button) bindings[2], (Button) bindings[1], (MaterialNumberPicker) bindings[4],  (TextView) bindings[3]);

        // Set Tag
        this.cancelButton.setTag(null);

        // Set Tag
        this.confirmButton.setTag(null);

        // Root Layout
        this.rootLayout = (ConstraintLayout) bindings[0];

        // Set Tag
        this.rootLayout.setTag(null);

        setRootTag(view);

        // Listeners
        this.plusClickListener = new ItemClickListener(this, 2);
        // plusClickListener carries id 2 (refresh) and goes on cancelButton; minusClickListener
        // carries id 1 (dismiss) and goes on confirmButton.
        this.minusClickListener = new ItemClickListener(this, 1);

        // Sets bit 0x2, so the first executeBindings attaches the click listeners.
        invalidateAll();
    }
}
