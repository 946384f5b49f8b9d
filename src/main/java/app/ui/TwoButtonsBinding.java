/*
 * Binds a row with an icon, an action button and two texts to a signal view model, turning taps on
 * the icon and the button into emitSignal calls. The constructor maps five slots, creates position
 * listeners for ids 1 and 2 and marks everything dirty so the first executeBindings attaches them.
 * setViewModel only flags a change; onItemClick reads the inherited imageActionModel at click
 * time, so a null model makes taps do nothing.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.OffsetConstants;

public class TwoButtonsBinding extends app.ui.ImageActionRowBinding implements app.clicks.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two texts are found by view id at slots 3 and 4; slot 0 is the root layout, slot 1
        // the icon and slot 2 the button.
        sViewsWithIds.put(app.resources.ViewIds.imageActionRowSecondText, 3);
        sViewsWithIds.put(app.resources.ViewIds.imageActionRowFirstText, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public TwoButtonsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the mapped array to cover slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TwoButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags that marked these views for mapping are cleared once they are captured.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new app.clicks.PositionClickListener(this, 1);
        this.secondClickListener = new app.clicks.PositionClickListener(this, 2);
        // Narrows the all-ones initial flags to 0x2 so the first pass attaches both listeners.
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
        // Only the viewModel id is accepted, cast to the signal view model type; other ids return
        // false.
        if (OffsetConstants.viewModel == variableId) {
            setViewModel((app.heatlevel.SignalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings ignores, since listeners read the model on each tap.
     */
    public void setViewModel(@Nullable app.heatlevel.SignalViewModel ViewModel) {
        this.imageActionModel = ViewModel;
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
                // imageActionModel
                app.heatlevel.SignalViewModel imageActionModel = this.imageActionModel;
                // imageActionModel != null
                boolean imageActionModelJavaLangObjectNull = false;

                imageActionModelJavaLangObjectNull = (imageActionModel) != (null);
                if (imageActionModelJavaLangObjectNull) {

                    imageActionModel.emitSignal();
                }
                break;
            }
            case 1: {
                // imageActionModel
                app.heatlevel.SignalViewModel imageActionModel = this.imageActionModel;
                // imageActionModel != null
                boolean imageActionModelJavaLangObjectNull = false;

                imageActionModelJavaLangObjectNull = (imageActionModel) != (null);
                if (imageActionModelJavaLangObjectNull) {

                    imageActionModel.emitSignal();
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

            // The button gets the id 2 listener and the icon the id 1 listener; both lead to
            // emitSignal.
            this.actionButton.setOnClickListener(secondClickListener);
            this.iconView.setOnClickListener(firstClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageActionModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
