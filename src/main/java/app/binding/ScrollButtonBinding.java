/*
 * Binds an updates screen: a NestedScrollView with a title, a subtitle and an action button whose
 * click calls emitUpdate on the UpdatesViewModel. The constructor resolves the views, creates one
 * PositionClickListener with source id 1 and calls invalidateAll, so executeBindings attaches it
 * on the 0x2 flag. No text is bound here. setViewModel marks only 0x1, which changes no view,
 * because the click handler looks up the current view model itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.PositionClickListener;
import app.lanvono.UpdatesViewModel;
import app.navigation3.LayoutOffsets;
import app.navigation3.ViewIds;

public class ScrollButtonBinding extends ButtonTwoTextBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // updatesSubtitle lands in slot 2 and updatesTitle in slot 3; the constructor passes slot
        // 3 as titleText and slot 2 as subtitleText.
        sViewsWithIds.put(ViewIds.updatesSubtitle, 2);
        sViewsWithIds.put(ViewIds.updatesTitle, 3);
    }

    private final NestedScrollView scrollRoot;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * 0x1 marks a new view model and 0x2 a full rebind; -1 keeps hasPendingBindings true until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ScrollButtonBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: 0 is the scroll root and 1 the button, both found by tag, plus the
        // two texts found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScrollButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces any pending 0x1, which executeBindings never reads.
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
        // Other ids return false so callers can tell the variable is not in this layout; a wrong
        // type throws ClassCastException.
        if (LayoutOffsets.viewModel == variableId) {
            setViewModel((UpdatesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UpdatesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(LayoutOffsets.viewModel);
        // The resulting rebind has only 0x1 set, so no view is touched.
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
        // Only a full rebind attaches the listener. The listener points at this binding, so
        // swapping the view model needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Read once. When it is null, the click has no effect.
        final UpdatesViewModel ViewModel = this.viewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            ViewModel.emitUpdate();
        }
    }
}
