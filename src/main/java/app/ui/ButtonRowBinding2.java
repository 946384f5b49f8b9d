/*
 * Binds a row (help and statistics image buttons, a subtitle and a title) to an R6TitleDisplayItem
 * by toggling visibility. setItem stores the item in the base class's itemModel and marks it
 * dirty. executeBindings then reads the item's three show flags and applies them to the help
 * button, statistics button and subtitle through ViewBindingAdapter.setVisible. The title view is
 * held but not bound here.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.ViewBindingAdapter;
import app.resources.BR;
import app.resources.ViewIds;
import ui.display.R6TitleDisplayItem;

public class ButtonRowBinding2 extends ButtonBarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the title is looked up by id; the other views are found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.rowTitleText, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ButtonRowBinding2(DataBindingComponent bindingComponent, View root) {
        // Array slots: 0 root, 1 subtitle, 2 help button, 3 statistics button, 4 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private ButtonRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the locating tags on the tag-found views once they are stored.
        this.helpButton.setTag(null);
        this.statisticsButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Full-rebind bit; executeBindings treats it like an item change because its mask
                // 0x3 covers both bits.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.item, returning false otherwise; a value that is not an
        // R6TitleDisplayItem throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((R6TitleDisplayItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(R6TitleDisplayItem item) {
        this.itemModel = item;
        // Sets bit 0x1 under the lock before requesting a rebind, so the deferred executeBindings
        // sees the change.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These false defaults are what the views receive when the item is null, so a null item
        // passes false for all three.
        boolean age18Plus = false;
        boolean responsibly = false;
        R6TitleDisplayItem item = itemModel;
        boolean help = false;

        // Example: after setItem the word is 0x1, and 0x1 & 0x3 is nonzero, so the flags are read;
        // after invalidateAll it is 0x2, which is also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // responsibly holds showSubtitle and age18Plus holds showStatistics; below, the
                // subtitle and the statistics button take them in that pairing.
                if (item != null) {
                    // read item.showSubtitle
                    responsibly = item.getShowSubtitle();
                    // read item.showStatistics
                    age18Plus = item.getShowStatistics();
                    // read item.showHelp
                    help = item.getShowHelp();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setVisible(this.helpButton, help);
            ViewBindingAdapter.setVisible(this.statisticsButton, age18Plus);
            ViewBindingAdapter.setVisible(this.subtitleText, responsibly);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
