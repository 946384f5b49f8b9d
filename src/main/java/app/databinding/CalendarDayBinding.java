/*
 * Concrete binding for a layout whose root ConstraintLayout contains a CalendarView. The public
 * constructor scans the root view with mapBindings, and the private one casts the views it found
 * and hands them to the base class. The dirty-flag methods follow the data binding library's
 * rebind cycle. A DrawDateInputViewModel can be set, but executeBindings pushes nothing to the
 * views, so a rebind only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.drawdate.DrawDateInputViewModel;
import app.results.di.BR;
import app.results.di.IdRes;

import com.kizitonwose.calendar.view.CalendarView;

public class CalendarDayBinding extends CalendarBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array is filled by looking up this id in the view tree, so the
        // CalendarView is found by id. Slot 0 is the tagged root.
        sViewsWithIds.put(IdRes.idSlot4, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public CalendarDayBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root
    ) {
        // The count 2 sizes the returned array to hold the root and the calendar view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CalendarDayBinding(
            final @NonNull DataBindingComponent bindingComponent,
            final @NonNull View root,
            final @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0, (CalendarView) bindings[1]);

        // Starts with every bit set; invalidateAll at the end of the constructor then narrows the
        // flags to 2 before the first rebind.
        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that was used during view mapping; setRootTag below then attaches this
        // binding to the root view.
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, because
     * executeBindings reads nothing from the model.
     */
    public void setViewModel(@Nullable final DrawDateInputViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean result = true;
        // Returns false for any other id, so a caller of the generic setVariable can tell that the
        // variable was not accepted.
        if (BR.drawDateInputViewModel == variableId) {
            setViewModel((DrawDateInputViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. Any nonzero value makes hasPendingBindings report
            // true until executeBindings resets the flags to zero.
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L)
                return false;
        }
        return true;
    }
}
