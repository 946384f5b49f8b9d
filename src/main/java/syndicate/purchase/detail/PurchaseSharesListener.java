/*
 * Contract that the Hilt fragment base casts to in order to inject a PurchaseSharesDialog.
 */
package syndicate.purchase.detail;

import cz.garrimex.loterie.cylalix.detail.purchase.PurchaseSharesDialog;

public interface PurchaseSharesListener {
    public abstract void inject(PurchaseSharesDialog target);
}
