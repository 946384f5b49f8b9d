/*
 * Wraps a board-type row whose root view is the button itself. It has no tagged child views, no
 * variables and no dirty state, so each rebind hook does nothing.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * item_flow_board_type_large, one board type of the flow chooser sheet (FlowBoardTypeAdapter): the row is its
 * button, whose label the adapter's holder sets.
 */
public class ItemFlowBoardTypeLargeBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonFlowBoardType;

    public ItemFlowBoardTypeLargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is cast directly, so a layout whose root is not a Button fails here with a
        // ClassCastException.
        this.buttonFlowBoardType = (Button) root;
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no bound values there is never anything pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
