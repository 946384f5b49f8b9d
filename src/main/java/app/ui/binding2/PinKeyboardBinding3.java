/*
 * Binds a PIN entry screen to a ChoosePinViewModel with a single data-driven effect: the
 * visibility of textThird follows the model's getErrorVisible() LiveData. The superclass views in
 * slots 2 to 7 are collected by id, while the root and textThird come from binding tags in slots 0
 * and 1. A LiveData change, a new model or invalidateAll each set a bit in mDirtyFlags and request
 * a rebind. executeBindings consumes the bits, re-registers the LiveData in slot 0 and applies the
 * visibility.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ids.BindingFlags;
import app.ids.Constants;
import app.pin2.ChoosePinViewModel;
import app.binding3.ViewBindingAdapter;

import cz.garrimex.powerauth.view.PowerAuthKeyboardView;
import cz.garrimex.powerauth.view.PowerAuthPinView;

public class PinKeyboardBinding3 extends MotionPinBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to binding slots. mapBindings uses it to fill slots 2 to 7, which the
     * constructor casts to the action button, motion layout, two texts, keyboard and PIN view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(Constants.motionLayout, 2);
        sViewsWithIds.put(Constants.textFirst, 3);
        sViewsWithIds.put(Constants.textSecond, 4);
        sViewsWithIds.put(Constants.pinView, 5);
        sViewsWithIds.put(Constants.keyboardView, 6);
        sViewsWithIds.put(Constants.actionButton, 7);
    }
    private final ConstraintLayout layoutRoot;
    /**
     * Bits: 0x1 is the error LiveData in slot 0, 0x2 a new model and 0x4 a full invalidation. All
     * bits start set, and the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1;
    public PinKeyboardBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PinKeyboardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // One local field slot is declared, matching the single case in onFieldChange.
        super(bindingComponent, root, 1, (Button) bindings[7], (MotionLayout) bindings[2],
            (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1],
            (PowerAuthKeyboardView) bindings[6], (PowerAuthPinView) bindings[5]);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x4 lies within the 0x7 mask, so the next pass re-reads getErrorVisible().
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * Marks bit 0x1 only for whole-value notifications from slot 0.
     */
    private boolean onChangePinState(androidx.lifecycle.MutableLiveData liveData, int fieldId)
    {
        if (fieldId == BindingFlags.all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangePinState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if (BindingFlags.viewModel == variableId)
        {
            setViewModel((ChoosePinViewModel) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Bit 0x2 makes the next pass fetch getErrorVisible() from the new model and move slot 0's
     * registration to it. With null, the slot is cleared and textThird gets false.
     */
    public void setViewModel(@Nullable ChoosePinViewModel ViewModel)
    {
        this.viewModel = ViewModel;
        synchronized (this)
        {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingFlags.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChoosePinViewModel ViewModel = viewModel;
        LiveData<Boolean> errorVisible = null;
        boolean ViewModelErrorVisibleBoolean = false;
        Boolean ViewModelErrorVisible = null;
        // Every defined bit falls inside 0x7, so any pending change re-reads the model. For
        // example, if only the LiveData changed, dirtyFlags is 0x1, and 0x1 & 0x7 is 0x1, so the
        // value is re-read and applied.
        long dirtyFlagsAny123 = dirtyFlags & 0x7L;
        if (dirtyFlagsAny123 != 0)
        {
            if (ViewModel != null)
            {
                errorVisible = ViewModel.getErrorVisible();
            }
            updateLiveDataRegistration(0, errorVisible);
            ViewModelErrorVisible = errorVisible != null ? errorVisible.getValue() : null;
            // A null LiveData or a null value unboxes to false.
            ViewModelErrorVisibleBoolean = ViewDataBinding.safeUnbox(ViewModelErrorVisible);
        }
        if (dirtyFlagsAny123 != 0)
        {
            ViewBindingAdapter.setVisible(this.textThird, ViewModelErrorVisibleBoolean);
        }
    }
}
