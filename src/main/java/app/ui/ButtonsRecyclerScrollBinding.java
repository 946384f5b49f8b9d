/*
 * Binds a scrolling layout with a button, an image button, a text and a list to a view model,
 * turning button clicks into reload and refresh calls. The constructor maps five slots, creates
 * position listeners for ids 2 and 1 and marks everything dirty so the first executeBindings
 * attaches them. setViewModel only flags a change; onItemClick reads the field at click time, so a
 * new model is used on the next click and a null model makes clicks do nothing. The text and list
 * are located but not bound here.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.OffsetConstants;

public class ButtonsRecyclerScrollBinding extends app.ui.BaseRecyclerButtonsBinding implements app.clicks.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The text and list are found by view id at slots 3 and 4; slot 0 is the scroll root, slot
        // 1 the image button and slot 2 the button.
        sViewsWithIds.put(app.resources.ViewIds.buttonsRecyclerScrollText, 3);
        sViewsWithIds.put(app.resources.ViewIds.buttonsRecyclerScrollList, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public ButtonsRecyclerScrollBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the mapped array to cover slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ButtonsRecyclerScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags that marked these views for mapping are cleared once the views are captured.
        this.firstButton.setTag(null);
        this.imageButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new app.clicks.PositionClickListener(this, 2);
        this.secondClickListener = new app.clicks.PositionClickListener(this, 1);
        // The field initializer already set every flag bit; this narrows them to 0x2 so the first
        // pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted and cast to the view model type, which throws
        // ClassCastException for a value of another type; other ids return false.
        if (OffsetConstants.viewModel == variableId) {
            setViewModel((app.cyrilia.CyriLiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings ignores; no listener needs rebinding because clicks read
     * the field each time.
     */
    public void setViewModel(@Nullable app.cyrilia.CyriLiaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // An id other than 1 or 2 matches no case and is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel
                app.cyrilia.CyriLiaViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerReload();
                }
                break;
            }
            case 1: {
                // viewModel
                app.cyrilia.CyriLiaViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerRefresh();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The button ends in triggerReload (id 2) and the image button in triggerRefresh (id
            // 1).
            this.firstButton.setOnClickListener(firstClickListener);
            this.imageButton.setOnClickListener(secondClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
