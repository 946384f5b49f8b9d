/*
 * Turns a BoardControlButtons model into the state of four buttons. The second, third and fourth
 * buttons are enabled only when the model is valid. The visibility of each button follows
 * showCompleteRandomVisible, hasMoreBoards and hideDoneInProgress. setModel stores the model,
 * raises dirty bit 0x1 and requests a rebind. executeBindings copies and clears the bits under the
 * lock, reads the model once and writes all four buttons in one step.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.title.BoardControlButtons;
import app.resources.OffsetConstants;

public class FourButtonBindingImpl extends FourButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits 0x1 (model set) and 0x2 (full invalidation) are set from outside. Bits 0x4 and 0x8 are
     * only added to the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FourButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FourButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes thirdButton and slot 3 fourthButton. Swapping them changes which button
        // follows hasMoreBoards and which follows its inverse.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[3]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
        return;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (OffsetConstants.MODEL == variableId) {
            setModel((BoardControlButtons) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable BoardControlButtons Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEndOfBoards = false;
        app.model.title.BoardControlButtons model = this.mModel;
        boolean hasMoreBoards = false;
        boolean isShowCompleteRandomVisible = false;
        boolean modelIsHideDoneInProgress = false;
        boolean modelIsValid1 = false;
        boolean isShowCompleteRandomVisibleViewGONEModelIsHideDoneInProgressViewGONEViewVISIBLE = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model all three flags stay false. Buttons two to four are then
                // disabled, the first three get false for visibility, and only the fourth, driven
                // by !hasMoreBoards, gets true.
                if (model != null) {
                    // read model.valid
                    modelIsValid1 = model.isValid();
                    // read model.hasMoreBoards
                    hasMoreBoards = model.hasMoreBoards();
                    // read model.showCompleteRandomVisible
                    isShowCompleteRandomVisible = model.isShowCompleteRandomVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasMoreBoards) {
                        // Bit 0x8 in the local copy marks that hideDoneInProgress must be read,
                        // which matters only when more boards follow. Bit 0x4 marks the other
                        // branch.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !hasMoreBoards
                isEndOfBoards = !hasMoreBoards;
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (model != null) {
                    // read model.hideDoneInProgress
                    modelIsHideDoneInProgress = model.isHideDoneInProgress();
                }


                // read !model.hideDoneInProgress
                isShowCompleteRandomVisibleViewGONEModelIsHideDoneInProgressViewGONEViewVISIBLE = !(modelIsHideDoneInProgress);
        }

        // Example: hasMoreBoards true with hideDoneInProgress false gives true for the second
        // button, true for the third and false for the fourth. hasMoreBoards false gives false for
        // the second whatever hideDoneInProgress is, false for the third and true for the fourth.
        if ((dirtyFlags & 0x3L) != 0) {
                // read model.hasMoreBoards ? !model.hideDoneInProgress : false
                isShowCompleteRandomVisibleViewGONEModelIsHideDoneInProgressViewGONEViewVISIBLE = ((hasMoreBoards) ? (isShowCompleteRandomVisibleViewGONEModelIsHideDoneInProgressViewGONEViewVISIBLE) : (false));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The first button is only shown or hidden and never disabled. The other three also
            // follow model.isValid().
            app.binding3.ViewBindingAdapter.setVisible(this.firstButton, isShowCompleteRandomVisible);
            this.secondButton.setEnabled(modelIsValid1);
            app.binding3.ViewBindingAdapter.setVisible(this.secondButton, isShowCompleteRandomVisibleViewGONEModelIsHideDoneInProgressViewGONEViewVISIBLE);
            this.thirdButton.setEnabled(modelIsValid1);
            app.binding3.ViewBindingAdapter.setVisible(this.thirdButton, hasMoreBoards);
            this.fourthButton.setEnabled(modelIsValid1);
            app.binding3.ViewBindingAdapter.setVisible(this.fourthButton, isEndOfBoards);
        }
    }
}
