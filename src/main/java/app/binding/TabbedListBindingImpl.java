/*
 * Binds the tabbed list layout: it maps the views, then shows or hides the inner ConstraintLayout
 * by whether the view model's galleVanResult LiveData holds a non-null value. Pending work is kept
 * in a dirty-flag mask: 0x1 for a LiveData change, 0x2 for a new view model, 0x4 for a full
 * invalidation. Bits are set under the instance lock, and executeBindings takes and clears the
 * mask before it reads the values again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import animation.DiffItem;
import animation.MiniRentaMelveDorViewModel;

import app.binding3.ViewBindingAdapter;
import app.navigation3.BR;
import app.navigation3.ViewIds;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public class TabbedListBindingImpl extends TabbedListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1 are not listed here and are cast
     * to the FrameLayout and ConstraintLayout below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tabLayout, 2);
        sViewsWithIds.put(ViewIds.firstTab, 3);
        sViewsWithIds.put(ViewIds.secondTab, 4);
        sViewsWithIds.put(ViewIds.list, 5);
    }

    /**
     * All bits stay set until invalidateAll in the constructor replaces the mask with 0x4.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public TabbedListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TabbedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed LiveData, which is registered in
        // slot 0.
        super(bindingComponent, root, 1,
            (FrameLayout) bindings[0],
            (RecyclerView) bindings[5],
            (TabItem) bindings[3],
            (TabItem) bindings[4],
            (TabLayout) bindings[2]
        );
        this.frameLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1 dirty; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeLiveData(MutableLiveData LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MiniRentaMelveDorViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MiniRentaMelveDorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MiniRentaMelveDorViewModel ViewModel = viewModel;
        LiveData galleVanResult = null;
        DiffItem galleVanResultGetValue = null;
        boolean galleVanResultNullCheck = false;
        // The mask 0x7 covers all three bits, so any change reads the LiveData again. Example: a
        // new view model sets 0x2, 0x2 & 0x7 is nonzero, so the observer moves to that model's
        // LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.galleVanResult
                    galleVanResult = ViewModel.getGalleVanResult();
                }
                // This is called even with null, so slot 0 stops observing a LiveData from an
                // earlier view model.
                updateLiveDataRegistration(0, galleVanResult);

                if (galleVanResult != null) {
                    // read ViewModel.galleVanResult.getValue()
                    galleVanResultGetValue = (DiffItem) galleVanResult.getValue();
                }

                // read ViewModel.galleVanResult.getValue() != null
                galleVanResultNullCheck = (galleVanResultGetValue) != null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes false when the view model, the LiveData or its value is null.
            ViewBindingAdapter.setVisible(this.rootLayout, galleVanResultNullCheck);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of ORing into it, which drops older bits, because 0x4
            // alone already passes the 0x7 test.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
