/*
 * Holds the description row's two images and its text for the adapter. The constructor hands the
 * mapped views to the base class, clears their tags and requests one rebind. executeBindings only
 * clears the dirty flags, since nothing in the layout is bound.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.items2.ChoiceDescription;
import app.res2.BR;
import app.ui.BaseImageTextBinding;

/**
 * item_options_choice_description: the draw options' description row. DrawOptionsAdapter.ChoiceViewHolder sets
 * its text and dims its views, so the binding holds the views and the row's item alone.
 */
public class FavoriteEscratchBinding extends BaseImageTextBinding {

    public FavoriteEscratchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FavoriteEscratchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the two images and slot 3 is the text; slot 0 is the row's root.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
                (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.firstImageView.setTag(null);
        this.secondImageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // The item goes straight into the base class's field with no dirty bit and no rebind,
            // since executeBindings writes nothing from it.
            this.viewModel = (ChoiceDescription) variable;
            return true;
        }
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
