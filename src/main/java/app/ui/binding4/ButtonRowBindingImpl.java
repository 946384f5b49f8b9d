/*
 * Binds a NestedScrollView layout whose two buttons send taps to an ActionViewModel: the close
 * button calls dismiss and the primary button calls showDialog. Each button gets an
 * ItemTapListener built with this binding and an index, and onItemTap dispatches on that index.
 * The listeners are attached only on a full rebind after invalidateAll. Setting the view model
 * afterwards marks a dirty bit but changes no view, because a tap reads the viewModel field at the
 * moment it happens.
 */
package app.ui.binding4;

import android.view.View;

/**
 * A binding for a layout with a title, a button and an image button.
 *
 * Both buttons forward their clicks to the view model.
 */
public class ButtonRowBindingImpl extends ButtonRowBinding implements app.ui.tap.ItemTapListener.ItemTapCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // Only the title is located through this table, landing in slot 3; slots 0 to 2 hold the
        // scroll view, the close button and the primary button.
        viewIds.put(app.resources3.ViewIds.titleView, 3);
    }

    // views
    private final androidx.core.widget.NestedScrollView scrollView;
    // listeners
    private final android.view.View.OnClickListener closeListener;
    private final android.view.View.OnClickListener primaryListener;

    private long dirtyFlags = -1L;

    public ButtonRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ButtonRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
        );
        this.primaryButton.setTag(null);
        this.closeButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        this.closeListener = new app.ui.tap.ItemTapListener(this, 1);
        this.primaryListener = new app.ui.tap.ItemTapListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.resources3.BindingVariables.viewModel == variableId) {
            setViewModel((app.syndicate6.ActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(app.syndicate6.ActionViewModel ActionViewModel) {
        this.viewModel = ActionViewModel;
        synchronized(this) {
            // Bit 0x1 records a new view model, but executeBindings only tests 0x2, so this bit
            // attaches nothing; it still keeps hasPendingBindings true until the next rebind
            // clears it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemTap(int index, View view) {
        // A tap while no view model is set does nothing, and an index other than 1 or 2 is
        // ignored.
        switch(index) {
            case 1: {
                // viewModel != null
                app.syndicate6.ActionViewModel viewModelJavaLangObjectNull = viewModel;
                // viewModel.dismiss()
                if (viewModelJavaLangObjectNull != null) {
                    viewModelJavaLangObjectNull.dismiss();
                }
                break;
            }
            case 2: {
                // viewModel != null
                app.syndicate6.ActionViewModel viewModelJavaLangObjectNull1 = viewModel;
                // viewModel.showDialog()
                if (viewModelJavaLangObjectNull1 != null) {
                    viewModelJavaLangObjectNull1.showDialog();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are set only on a full rebind (bit 0x2), since both are created once in the
        // constructor and never replaced.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryButton.setOnClickListener(primaryListener);
            this.closeButton.setOnClickListener(closeListener);
        }
    }
}
