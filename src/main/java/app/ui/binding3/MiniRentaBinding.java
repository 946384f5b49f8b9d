package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Mini-renta banner row of the extra-renta bet list (item_mini_renta_banner): BetItemAdapter listens for its clicks.
 */
public abstract class MiniRentaBinding extends ViewDataBinding {

    @NonNull
    public final TextView banner;

    protected MiniRentaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }
}
