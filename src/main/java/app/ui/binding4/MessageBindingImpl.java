/*
 * Binds a layout whose root is itself the single text view, and stores a SeparatorItem handed in
 * under the item variable id without binding it to that view. With viewIds null, mapBindings
 * returns a one-slot array whose slot 0 is the root text view, as the cast in the constructor
 * expects. Every rebind only resets the dirty flags to zero.
 */
package app.ui.binding4;

/**
 * A binding for a layout with a single text view.
 *
 * The item variable is stored but not bound to any view.
 */
public class MessageBindingImpl extends MessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = null;

    // variable values
    private long dirtyFlags = -1L;

    public MessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private MessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
        );
        this.messageView.setTag(null);
        setRootTag(root);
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
        // Any other variable id returns false; an object of another type fails the cast with
        // ClassCastException.
        if (app.resources3.BindingVariables.item == variableId) {
            setItem((app.ticket.items.SeparatorItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No dirty bit is set and no rebind is requested here, so a new item never reaches the screen
     * and hasPendingBindings is unaffected.
     */
    public void setItem(app.ticket.items.SeparatorItem Item) {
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
