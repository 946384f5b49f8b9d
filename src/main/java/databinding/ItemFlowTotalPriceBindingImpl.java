/*
 * Binds the flow overview's total price row. setVariable writes the formatted amount into the
 * subtitle view at the moment it is called, with no dirty flag and no deferred pass, while the
 * other rebind hooks do nothing.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cz.garrimex.loterie.R;

/** item_flow_total_price: the overview's total price row, its title and amount (BoardItemAdapter's PriceItem). */
public class ItemFlowTotalPriceBindingImpl extends app.ui.binding4.AbstractTextPairBinding {

    public ItemFlowTotalPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The subtitle is passed before the title, and it is the subtitle view that receives the
        // amount.
        super(bindingComponent, root, 0, root.findViewById(R.id.flowPriceSubtitle), root.findViewById(R.id.flowPriceTitle));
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

    /** The row's price item (BR.item, as the adapter's holders set it): its total price as the amount. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A wrong id, a null value or a value that is not a PriceItem returns false and leaves the
        // stored item and the text unchanged.
        if (variableId != app.res2.BR.item || !(variable instanceof app.ticket.items.PriceItem)) return false;
        mViewModel = (app.ticket.items.PriceItem) variable;
        // HALF_UP rounds a discarded half away from zero, so 2.5 becomes 3 at whatever scale the
        // formatter uses.
        subtitleView.setText(app.defaults.BigDecimalFormatKt.format(mViewModel.getTotalPrice(), getRoot().getContext(),
                R.string.amount_format, ' ', java.math.RoundingMode.HALF_UP));
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
