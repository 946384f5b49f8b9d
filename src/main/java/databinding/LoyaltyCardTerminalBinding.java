/*
 * Looks up the terminal card's number text and barcode image once, grouped in a Content holder,
 * and binds no variable. The LoyaltyBinding base makes rebinds and invalidation do nothing.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import loyalty.R;

/** loyalty_card_terminal: the loyalty card shown at a terminal (its content: the number and the barcode). */
public class LoyaltyCardTerminalBinding extends LoyaltyBinding {
    /** The card's number and barcode. */
    public static class Content {
        @NonNull public final TextView cardNumber;
        @NonNull public final ImageView imageLoyaltyCardBarcode;

        Content(View root) {
            // findViewById searches the whole root, so these ids must exist in the card layout or
            // the @NonNull fields end up null.
            cardNumber = root.findViewById(R.id.cardNumber);
            imageLoyaltyCardBarcode = root.findViewById(R.id.imageLoyaltyCardBarcode);
        }
    }

    @NonNull public final Content content;

    public LoyaltyCardTerminalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        content = new Content(root);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
