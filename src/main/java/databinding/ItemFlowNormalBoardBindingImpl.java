/*
 * Passes the syndicate board card's views to its base class: the root as the card, and the two
 * text views found by id under it. No variable is bound and no dirty state is kept, so each rebind
 * hook is empty.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import cz.garrimex.loterie.R;

/** item_flow_normal_board: a board of the syndicate overview, its title and numbers (BoardItemAdapter). */
public class ItemFlowNormalBoardBindingImpl extends app.ui.binding4.CardTextBinding2 {
    public ItemFlowNormalBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById returns null for an id absent from the layout, and that null would reach
        // the base class as a view.
        super(bindingComponent, root, 0, (com.google.android.material.card.MaterialCardView) root, root.findViewById(R.id.cardPrimaryText), root.findViewById(R.id.cardSecondaryText));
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
