/*
 * Finds the title row's root, text and three buttons through mapBindings and turns the item's
 * three show flags into button visibility. setItem stores the item and raises dirty bit 0x1, and
 * invalidateAll sets bit 0x2. Either bit makes the next executeBindings read the flags and pass
 * one visibility value to each button. The text is left alone by the pass, and with no item every
 * button is passed false.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding3.ViewBindingAdapter;
import app.resources.BR;
import ui.display.TitleDisplayItem;

/**
 * Binding of item_input_title. The title row of an input grid: the title, which GameItemAdapter formats, and three buttons
 * named as the adapter names them, each shown after the item's flag for what the adapter wires it to: infoButton removes
 * the column (showDelete), secondaryButton opens the lottery's board help (showHelp), removeButton fills the column at
 * random (showRandom).
 */
public class InputTitleItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView summaryText;
    @NonNull
    public final Button infoButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button removeButton;
    @NonNull
    private final View mboundView0;
    @Nullable
    protected TitleDisplayItem mItem;

    public InputTitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 gives the root at index 0, the text at 1 and the three buttons at 2, 3 and
        // 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InputTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryText = (TextView) bindings[1];
        this.summaryText.setTag(null);
        this.infoButton = (Button) bindings[2];
        this.infoButton.setTag(null);
        this.secondaryButton = (Button) bindings[3];
        this.secondaryButton.setTag(null);
        this.removeButton = (Button) bindings[4];
        this.removeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full invalidation sets 0x2 alone, which the 0x3 test in executeBindings still
            // catches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the item unchanged.
        if (BR.item == variableId) {
            setItem((TitleDisplayItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TitleDisplayItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public TitleDisplayItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock means bits raised by a later setItem
            // start a new pass instead of being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on a single item reference.
        TitleDisplayItem item = mItem;
        // These false defaults are what a null item produces.
        boolean infoButtonVisible = false;
        boolean secondaryButtonVisible = false;
        boolean removeButtonVisible = false;
        // 0x3 covers the item bit and the full-invalidation bit; after construction the flags are
        // 0x2, and 0x2 & 0x3 = 0x2, so visibility is set even before any item arrives.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                infoButtonVisible = item.getShowDelete();
                secondaryButtonVisible = item.getShowHelp();
                removeButtonVisible = item.getShowRandom();
            }
            ViewBindingAdapter.setVisible(this.infoButton, infoButtonVisible);
            ViewBindingAdapter.setVisible(this.secondaryButton, secondaryButtonVisible);
            ViewBindingAdapter.setVisible(this.removeButton, removeButtonVisible);
        }
    }

    // 0x1 item, 0x2 full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;
}
