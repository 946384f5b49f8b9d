/*
 * Maps a footer layout's action button, image and two texts and stores a FooterItem, but writes
 * nothing from the model to the views. setModel keeps the reference only, with no dirty bit and no
 * rebind request. The views therefore keep whatever the layout or other code sets on them.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bet.items.FooterItem;
import app.resources.OffsetConstants;
import app.resources.ViewIds;

public class ImageButtonBindingImpl extends ImageButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The four child views are found by id into slots 1 to 4 of the five-slot array, and slot
        // 0 is the tagged root layout. The super call reorders them: slot 4 is the button, 1 the
        // image, 3 the first text and 2 the second.
        sViewsWithIds.put(ViewIds.imageButtonImage, 1);
        sViewsWithIds.put(ViewIds.imageButtonSecondText, 2);
        sViewsWithIds.put(ViewIds.imageButtonFirstText, 3);
        sViewsWithIds.put(ViewIds.imageButtonAction, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The -1L start keeps hasPendingBindings true until the first executeBindings zeroes it.
     * invalidateAll makes it pending again with 2L.
     */
    private long mDirtyFlags = -1L;

    public ImageButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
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
            setModel((FooterItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable FooterItem Model) {
        // No flag is set here, so a new model leaves hasPendingBindings as it was and schedules no
        // pass.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
