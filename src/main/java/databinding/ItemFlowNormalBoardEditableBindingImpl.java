/*
 * Hands the editable board card's five views to its base class: the two buttons, the root as the
 * card, and the title and numbers texts, each found by id under the root. No variable is bound and
 * no dirty state is kept, so each rebind hook is empty.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cz.garrimex.loterie.R;

/** item_flow_normal_board_editable: a board of the boards step, its numbers, its edit button (left) and its new-random-board button (right). */
public class ItemFlowNormalBoardEditableBindingImpl extends app.ui.binding4.DualButtonCardBinding {

    public ItemFlowNormalBoardEditableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are passed by position, so reordering these arguments would give the base
        // class the wrong button or text.
        super(bindingComponent, root, 0, root.findViewById(R.id.flowBoardEditButton), root.findViewById(R.id.flowBoardGenerateButton), (com.google.android.material.card.MaterialCardView) root, root.findViewById(R.id.flowBoardTitle), root.findViewById(R.id.flowBoardNumbers));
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
