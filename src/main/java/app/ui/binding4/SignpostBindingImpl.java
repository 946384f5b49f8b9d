/*
 * Binds a scrollable signpost card that includes a child layout. The constructor registers the
 * child binding and creates a click listener. invalidateAll sets bit 0x4, invalidates the child
 * and requests a rebind. executeBindings loads a fixed illustration into the icon and attaches the
 * close listener only on that 0x4 pass, then always runs the child's bindings. The listener is an
 * ItemTapListener built with this binding as its ItemTapCallback. onItemTap calls postUnit on
 * whichever presenter is set when it runs. hasPendingBindings and setLifecycleOwner both forward
 * to the child, so the pair behaves as one.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding3.ImageViewBindings;
import app.BR;
import app.R;
import app.cylalix.evtavio.TicketViewModel;
import app.res2.DimenIds;
import app.ui.tap.ItemTapListener;

public class SignpostBindingImpl extends SignpostBinding implements ItemTapListener.ItemTapCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Seven slots in all; slot 1, the inner ViewGroup, includes layout_signpost, and that
        // layout's child binding lands in slot 4.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1, new String[]{"layout_signpost"}, new int[]{4}, new int[]{R.layout.layout_signpost});
        viewsWithIds = new SparseIntArray();
        // Title and body texts are found by ID into slots 6 and 5. Slots 0, 2 and 3 are the scroll
        // view, the icon and the close button.
        viewsWithIds.put(R.id.signpostBodyText,  5);
        viewsWithIds.put(R.id.signpostTitleText, 6);
    }
    @NonNull
    private final android.view.ViewGroup layout;
    @NonNull
    private final NestedScrollView scrollView;
    private long mDirtyFlags = -1L;
    /**
     * Built once in the constructor, so the same listener instance is reattached on every full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SignpostBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private SignpostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0, which onFieldChange treats as the included
        // signpostLayout binding.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[2], (AppCompatImageButton) bindings[3], (SignpostLayoutBinding) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
        icon.setTag(null);
        closeButton.setTag(null);
        // Makes this binding the container of the included child, so the data binding library
        // routes the child's rebind requests through this binding.
        setContainedBinding(signpostLayout);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        layout = (android.view.ViewGroup) bindings[1];
        layout.setTag(null);
        setRootTag(root);
        mCallback1 = new ItemTapListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setPresenter((TicketViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setPresenter(@Nullable TicketViewModel ViewModel) {
        this.presenter = ViewModel;
        synchronized (this) {
            // Bit 0x2 records a presenter change, but executeBindings tests only 0x4. The
            // presenter is therefore read only when onItemTap runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onLayoutChanged((SignpostLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutChanged(SignpostLayoutBinding Layout, int fieldId) {
        // Only a change reported under BR.signpostLayout sets bit 0x1 and returns true; any other
        // field id returns false.
        if (fieldId == BR.signpostLayout) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int iconDimen = 0;
        int iconDrawable = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x4 bit from invalidateAll reaches here, so the icon load and the listener
        // assignment follow construction and full invalidations, not presenter or child changes.
        if ((dirtyFlags & 0x4L) != 0) {
            iconDimen = DimenIds.iconDimen;
            iconDrawable = R.drawable.iconIllustrationInfoMountains;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ImageViewBindings.loadDrawable(this.icon, iconDrawable, iconDimen, false);
            this.closeButton.setOnClickListener(mCallback1);
        }
        // Sits outside any flag check, so the included layout's pending bindings run on every pass
        // of this binding.
        executeBindingsOn(signpostLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone makes this return true, even when this binding's own
        // flags are clear.
        if (signpostLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Invalidating the child here keeps both bindings rebinding together after a full
        // invalidation.
        signpostLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties the child's LiveData observation to the same owner as this binding.
        signpostLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemTap(int position, View view) {
        // The presenter is read at tap time; with none set, the tap does nothing.
        TicketViewModel viewModel = presenter;
        if (viewModel != null) {
            viewModel.postUnit();
        }
    }
}
