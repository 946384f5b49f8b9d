/*
 * Wraps a list row whose root view is itself the quick-bet RecyclerView. Setting item only stores
 * the value in the MiniRentaGalleVan adapter field and asks for no rebind. executeBindings just
 * clears the dirty bit, so all filling of the list happens outside the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import animation.MiniRentaGalleVan;
import app.res2.BR;

/**
 * item_mini_renta_quick_bets, the Mini Renta quick-bet tab's row (MiniRentaAdapter's GalleVanViewHolder): the
 * horizontal quick-bet list, which the holder fills itself; the row item goes in as {@code item}.
 */
public class ItemMiniRentaGalleVanBinding extends RecyclerBinding {

    public ItemMiniRentaGalleVanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root, which is the RecyclerView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemMiniRentaGalleVanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass stores the root as recyclerView, which is why its tag can be cleared
        // through that field on the next line.
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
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
        if (BR.item == variableId) {
            // A value of another type throws ClassCastException.
            this.adapter = (MiniRentaGalleVan) variable;
            return true;
        }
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
