/*
 * Binds a ConstraintLayout root holding one button, which is placed in slot 1 through the view-id
 * table, and keeps a ShareSyndicateItem passed in under the item variable id. The setter only
 * stores the item and marks nothing dirty, so executeBindings has no view to update and just
 * clears the flags that invalidateAll left.
 */
package app.ui.binding4;

/**
 * A binding for a layout with a single button.
 *
 * The state variable is stored but not bound to any view.
 */
public class ButtonBarBindingImpl extends ButtonBarBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // Slot 1 of the array returned by mapBindings gets the view with this id; slot 0 is the
        // root layout, as the constructor's casts expect.
        viewIds.put(app.resources3.ViewIds.actionButton, 1);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // variable values
    private long dirtyFlags = -1L;

    public ButtonBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ButtonBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class ever sets and stands for a full rebind; any
                // nonzero value makes hasPendingBindings report true until executeBindings runs.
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
        // Any other variable id returns false so the caller can tell it was not handled; an object
        // that is not a ShareSyndicateItem fails the cast with ClassCastException.
        if (app.resources3.BindingVariables.item == variableId) {
            setState((app.items.ShareSyndicateItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(app.items.ShareSyndicateItem Item) {
        this.state = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
