/*
 * Binds a layout that has no binding expressions. The constructor finds the root and four child
 * views through mapBindings and passes them to the base fields. executeBindings only clears the
 * single static flag, so invalidateAll and hasPendingBindings just track whether that one empty
 * pass has run.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lottery.ViewIds;

public class GuidedImageBindingImpl extends GuidedImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Every child is found by id: slot 1 is the image, 2 the end guideline, 3 the start
        // guideline and 4 the title. The constructor reorders them to match the base constructor's
        // parameters.
        sViewsWithIds.put(ViewIds.guideImage, 1);
        sViewsWithIds.put(ViewIds.guidelineEnd, 2);
        sViewsWithIds.put(ViewIds.guidelineStart, 3);
        sViewsWithIds.put(ViewIds.guideTitle, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public GuidedImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are five slots: the root layout at 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GuidedImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the static-bindings bit exists here, so plain assignment is enough.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the flag makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): static bindings
    flag mapping end*/
}
