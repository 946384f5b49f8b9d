/*
 * Exposes a combination row's seven text views (a title, a subtitle and five amounts) so the
 * results adapter can write their texts directly. The constructor pulls them from an eight-slot
 * array keyed by the layout's binding tags, clears each tag, registers the binding on the root and
 * marks it dirty. No variable is accepted and no field is observed, so the rebind that follows
 * only clears the dirty flag.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * item_table_results_kasicka_kombi, a row of the table of results (app.results.ResultsAdapter): a combination's title, subtitle and five multipliers.
 */
public class ItemTableResultsKasickaKombiBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * amount1 to amount5 sit in slots 3 to 7 in order, so amountN is slot N+2; for example,
     * amount4 is slot 6.
     */
    @NonNull
    public final TextView amount1;

    @NonNull
    public final TextView amount2;

    @NonNull
    public final TextView amount3;

    @NonNull
    public final TextView amount4;

    @NonNull
    public final TextView amount5;

    public ItemTableResultsKasickaKombiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped: the root plus the seven text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ItemTableResultsKasickaKombiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.amount1 = (TextView) bindings[3];
        this.amount1.setTag(null);
        this.amount2 = (TextView) bindings[4];
        this.amount2.setTag(null);
        this.amount3 = (TextView) bindings[5];
        this.amount3.setTag(null);
        this.amount4 = (TextView) bindings[6];
        this.amount4.setTag(null);
        this.amount5 = (TextView) bindings[7];
        this.amount5.setTag(null);
        // setRootTag lets the library map the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A single bit is enough, because the binding has no variables whose changes would need
        // separate bits.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
