/*
 * Gives the adapter the jackpot banner row's three texts and its background image, and the adapter
 * fills them; the binding binds no variable itself. The constructor collects the tagged views once
 * and clears their tags. The rebind cycle only sets and clears one dirty flag, so a pass never
 * overwrites what the adapter wrote.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * item_jackpot_banner, a row of the win-check list: the banner of the game's next jackpot. PrizeResultsAdapter inflates it and sets the texts
 * itself, so the binding holds the views it reads and no variable.
 */
public class ItemJackpotBannerBinding extends ViewDataBinding {

    @NonNull
    public final TextView CardsTitle;

    @NonNull
    public final TextView LabelTitle;

    @NonNull
    public final TextView EagleDrawTitle;

    @NonNull
    public final ImageView imageTryItAgainBackground;

    public ItemJackpotBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views: the root at index 0, the three texts at indices 1 to 3 and the image
        // at index 4, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemJackpotBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.CardsTitle = (TextView) bindings[1];
        this.CardsTitle.setTag(null);
        this.LabelTitle = (TextView) bindings[2];
        this.LabelTitle.setTag(null);
        this.EagleDrawTitle = (TextView) bindings[3];
        this.EagleDrawTitle.setTag(null);
        this.imageTryItAgainBackground = (ImageView) bindings[4];
        this.imageTryItAgainBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Every id is refused, since this binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset, and hasPendingBindings stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
