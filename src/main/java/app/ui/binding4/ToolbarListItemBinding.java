/*
 * Binds a filter panel in a ConstraintLayout to a CylalixFilterViewModel and makes its image
 * button trigger a refresh. The constructor maps five views and creates one ItemTapListener with
 * id 1. The first executeBindings, triggered by the 0x2 bit from invalidateAll, attaches it to the
 * button. A tap lands in onItemTap, which calls notifyRefresh on whatever model is set at that
 * moment.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filter.CylalixFilterViewModel;
import app.resources3.BindingVariables;
import app.resources3.ViewIds;
import app.ui.tap.ItemTapListener;

public class ToolbarListItemBinding extends ToolbarListBinding implements ItemTapListener.ItemTapCallback {


    private static final ViewDataBinding.IncludedLayouts includes = null;


    private static final SparseIntArray viewsWithIds = new SparseIntArray();


    static {
        // Divider, title and list sit in slots 2 to 4. The button in slot 1 and the root layout in
        // slot 0 are not in this map.
        viewsWithIds.put(ViewIds.filterDivider, 2);
        viewsWithIds.put(ViewIds.filterTitle, 3);
        viewsWithIds.put(ViewIds.filterList, 4);
    }

    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation. Starting at -1 reports pending
     * work until the first pass.
     */
    private long dirtyFlags = -1;


    private final ConstraintLayout rootLayout;


    private final View.OnClickListener clickListener;


    public ToolbarListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int i, Object localFieldObj, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object  variable) {
        // Listens for the viewModel variable id; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            setModel((CylalixFilterViewModel) variable);
        } else {
            return false;
        }
        return true;
    }


    /**
     * Sets bit 0x1 and schedules a rebind, but executeBindings acts only on 0x2, so the listener
     * stays as attached. Taps still pick up the new model because onItemTap reads the field each
     * time.
     */
    public void setModel(@Nullable CylalixFilterViewModel item) {
        this.model = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);

        super.requestRebind();
    }

    /**
     * The id is ignored, so any tap routed here refreshes. With no model set, the tap does
     * nothing.
     */
    @Override
    public final void onItemTap(int id, View view) {
        CylalixFilterViewModel viewModel = this.model;
        if (viewModel != null) {
            viewModel.notifyRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only a full invalidation attaches the listener, which happens once, from the
        // constructor.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(this.clickListener);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    /**
     * super receives the button from slot 1, the list from slot 4, the title from slot 3 and the
     * divider from slot 2, in its parameter order. The listener is created before invalidateAll so
     * the requested pass can attach it.
     */
    private ToolbarListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new ItemTapListener(this, 1);

        invalidateAll();
    }


}
