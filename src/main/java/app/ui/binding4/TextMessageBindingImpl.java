/*
 * Binds a ConstraintLayout holding one text view, which is placed in slot 1 through the view-id
 * table, and keeps a BoardsDescriptionItem set under the item variable id. setItem only stores the
 * item with no dirty bit or rebind request, so executeBindings never writes to the text view and
 * only resets the flags that invalidateAll set.
 */
package app.ui.binding4;

/**
 * A binding for a layout with a single text view.
 *
 * The item variable is stored but not bound to any view.
 */
public class TextMessageBindingImpl extends TextMessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(app.resources3.ViewIds.textMessage, 1);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // variable values
    private long dirtyFlags = -1L;

    public TextMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 2 is the slot count: slot 0 is the root layout and slot 1 the text view placed by
        // viewIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private TextMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 keeps hasPendingBindings true until the scheduled rebind sets the
                // flags back to zero.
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
        // Any other variable id returns false; an object of another type fails the cast with
        // ClassCastException.
        if (app.resources3.BindingVariables.item == variableId) {
            setItem((app.ticket.items.BoardsDescriptionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Neither a dirty bit nor a rebind follows, so a new item leaves the text view as it was.
     */
    public void setItem(app.ticket.items.BoardsDescriptionItem Item) {
        this.item = Item;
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
