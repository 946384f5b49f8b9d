/*
 * Binding with one image view and no variables, so every binding method is a no-op. Nothing is
 * ever dirty, setVariable accepts no id, and executeBindings does nothing. Callers use the image
 * field directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * item_talsavo_background, one bet of a multi-wager row (TalsavoBackgroundAdapter): the image its holder loads the
 * bet's lottery logo into. It binds no variable.
 */
public class TalsavoBackgroundBinding extends ViewDataBinding {

    public final ImageView imageTalsavoLotteryBackground;

    public TalsavoBackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings gets one slot, and the view at index 0 is cast to ImageView; a view of
        // another type there fails with a ClassCastException.
        this.imageTalsavoLotteryBackground = (ImageView) mapBindings(bindingComponent, root, 1, null, null)[0];
        this.imageTalsavoLotteryBackground.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because this binding keeps no dirty flags.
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

    @Override
    protected void executeBindings() {
    }
}
