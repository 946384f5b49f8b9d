/*
 * Binds the user-numbers row, which has no binding variables. The constructor finds the message
 * text by id and registers this binding on the root. Every binding hook is empty or reports
 * nothing pending, so the row's text changes only through messageView.
 */
package app.ui.binding4;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cz.garrimex.loterie.R;

/** item_flow_user_numbers: the boards step's row that opens the player's own numbers (BoardItemAdapter's footer). */
public class ProgressItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView messageView;

    public ProgressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means the binding watches no observable fields, which is why onFieldChange always
        // answers false.
        super(bindingComponent, root, 0);
        messageView = root.findViewById(R.id.flowUserNumbersText);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
}
