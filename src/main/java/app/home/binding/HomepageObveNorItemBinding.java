/*
 * Binds the golden wheel tile from an ObveNorItem and its ObveNorLabels. The item and the labels
 * are held in the parent binding's fields. Setting either one marks a dirty bit, and
 * executeBindings reads the bits once and writes the colours and texts from the labels.
 */
package app.home.binding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.draw.tile.ObveNorItem;
import app.homepage.BindingIds;
import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;
import zallalio.ObveNorLabels;

/**
 * The golden wheel tile (sheet_layout): the labels colour the tile and give the status and coin
 * texts. Slots: 0 root, 1 background image, 2 icon, 3 coin row, 4 title, 5 action button. Dirty
 * bits: 1 the item, 2 the labels, 4 a full invalidate.
 */
public class HomepageObveNorItemBinding extends HeaderScreenBinding {

    private long dirtyFlags = -1;

    public HomepageObveNorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private HomepageObveNorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (ConstraintLayout) bindings[0],
                (TopCropWithTranslationImageView) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3],
                (TextView) bindings[4]);
        // Clears the views' layout tags, which mapBindings has already read. It then ties the root
        // to this binding and schedules the first run.
        this.rootLayout.setTag(null);
        this.backgroundImage.setTag(null);
        this.iconImage.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.itemDataChanged == variableId) {
            // Only bit 1 is set here, with no property notice or rebind request, so the change
            // waits for a rebind that something else starts.
            this.mHeader = (ObveNorItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (BindingIds.viewModelChanged == variableId) {
            setViewModel((ObveNorLabels) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ObveNorLabels vm) {
        this.mViewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.viewModelChanged);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing the bits under the lock lets a change made during the run set
            // them again for the next run.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObveNorLabels labels = this.mViewModel;
        // Mask 6 covers the labels bit and the full invalidate. After only an item change the
        // flags are 1, and 1 & 6 is 0, so nothing is written. After invalidateAll they are 4, and
        // every text and colour is rewritten. Null labels leave the views as they were.
        if ((flags & 6) != 0 && labels != null) {
            Context context = getRoot().getContext();
            this.rootLayout.setBackgroundColor(labels.backgroundColor(context));
            this.titleText.setText(labels.statusText(context));
            this.titleText.setTextColor(labels.textColor(context));
            this.actionButton.setText(labels.detailText(context));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
