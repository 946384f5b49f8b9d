/*
 * Binds the price card to a LifecycleSource card model. setCardModel wires the button to refresh
 * and schedules a rebind. Each rebind registers the model's primary and secondary LiveData in
 * slots 0 and 1, enables the button from the first and shows the second as an amount. A change in
 * either LiveData comes back through onFieldChange, which marks the card dirty for the next
 * rebind.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.defaults.BigDecimalFormatKt;
import app.lifecycle2.LifecycleSource;
import app.ui.binding4.AbstractCardBinding;
import cz.garrimex.loterie.R;

/**
 * layout_price_overlay: the price card of the syndicate flow's type-and-share step and overview. Its subtitle is the
 * card model's total price (secondary data), its button goes on (cardModel.refresh()) and is enabled while the
 * primary data is true.
 */
public class LayoutPriceOverlayBindingImpl extends AbstractCardBinding {
    private boolean dirty = true;

    public LayoutPriceOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are reserved for the two LiveData registrations; the views are
        // found by id rather than through mapBindings.
        super(bindingComponent, root, 2, root.findViewById(R.id.priceOverlayButton),
                (com.google.android.material.card.MaterialCardView) root,
                root.findViewById(R.id.priceOverlaySubtitle), root.findViewById(R.id.priceOverlayTitle));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCardModel(@Nullable LifecycleSource cardModel) {
        this.mViewModel = cardModel;
        // A null model removes the click listener, and executeBindings then returns early, leaving
        // the last text and enabled state on screen.
        actionButton.setOnClickListener(cardModel == null ? null : v -> cardModel.refresh());
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true tells the framework that the change matters, so it requests a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        LifecycleSource model = mViewModel;
        if (model == null) return;
        LiveData<?> enabled = model.getPrimaryData();
        LiveData<?> price = model.getSecondaryData();
        updateLiveDataRegistration(0, enabled);
        updateLiveDataRegistration(1, price);
        // Only a LiveData that holds Boolean.TRUE enables the button; a null LiveData, a null
        // value or false all disable it.
        actionButton.setEnabled(Boolean.TRUE.equals(enabled == null ? null : enabled.getValue()));
        Object value = price == null ? null : price.getValue();
        // A price that is missing or is not a BigDecimal shows an empty subtitle. Otherwise the
        // price is formatted with the amount_format string, a space character and HALF_UP
        // rounding.
        subtitleView.setText(value instanceof BigDecimal ? BigDecimalFormatKt.format((BigDecimal) value,
                getRoot().getContext(), R.string.amount_format, ' ', RoundingMode.HALF_UP) : "");
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }
}
