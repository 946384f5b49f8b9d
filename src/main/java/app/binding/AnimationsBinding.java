/*
 * Binds a ConstraintLayout root that holds the three animations and the three spacers. The public
 * constructor has ViewDataBinding.mapBindings collect seven views, the root plus six found by id,
 * and hands the array to the private constructor, which casts each slot into the base fields.
 * There are no observed fields and no binding expressions, so a binding pass only clears the dirty
 * flags. invalidateAll marks the binding pending, and requestRebind schedules that pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import animation.MiniRentaViewModel;
import app.navigation3.LayoutOffsets;
import app.navigation3.ViewIds;

public class AnimationsBinding extends AnimationBaseBinding {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the six views take slots 1 to 6, which is why the count passed below is 7.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        VIEWS_WITH_IDS.put(ViewIds.loadingAnimation, 1);
        VIEWS_WITH_IDS.put(ViewIds.successAnimation, 2);
        VIEWS_WITH_IDS.put(ViewIds.progressAnimation, 3);
        VIEWS_WITH_IDS.put(ViewIds.topSpace, 4);
        VIEWS_WITH_IDS.put(ViewIds.middleSpace, 5);
        VIEWS_WITH_IDS.put(ViewIds.bottomSpace, 6);
    }

    public AnimationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, NO_INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (localFieldCount is 0), so no change is ever handled
        // here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (LayoutOffsets.viewModel == variableId) {
            setViewModel((MiniRentaViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only stores the model. It sets no dirty flag and requests no rebind.
     */
    public void setViewModel(MiniRentaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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

    private AnimationsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots follow VIEWS_WITH_IDS: loading is 1, progress is 3 and success is 2. They are
        // passed in the base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0, (LottieAnimationView) objects[1], (LottieAnimationView) objects[3], (LottieAnimationView) objects[2], (Space) objects[4], (Space) objects[5], (Space) objects[6]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

}
