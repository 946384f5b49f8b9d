/*
 * Abstract binding base for a header row with two buttons and a title text. All three are final
 * and set once by the constructor, and the class holds no variables.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The section header with the add and filter buttons (layout item_my_subscription_header_filter). SubscriptionAdapter reads the views below.
 */
public abstract class SubscriptionHeaderBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView titleText;

    /**
     * Both buttons have the same type, so swapping primaryButton and secondaryButton in a call
     * compiles and puts each button in the other's field.
     */
    protected SubscriptionHeaderBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }
}
