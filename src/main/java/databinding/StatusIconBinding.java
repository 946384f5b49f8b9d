package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for one coin of the golden-wheel coin row (item_golden_wheel_coin): its root is
 * the coin icon, which StatusIconAdapter sets by the coin's state.
 */
public abstract class StatusIconBinding extends ViewDataBinding {

    @NonNull
    public final ImageView statusIcon;

    protected StatusIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView statusIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusIcon = statusIcon;
    }
}
