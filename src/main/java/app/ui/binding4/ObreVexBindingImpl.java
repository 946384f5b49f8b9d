/*
 * Shows the error state of a CollectionErrorItem, styled by an ErrorPresentation. The two setters
 * set values 1 and 2 and request a rebind. executeBindings snapshots the bits and redraws the icon
 * and both texts, from the item's Throwable and the presentation's mappers, whenever anything
 * changed. It toggles the button and progress bar only when the item changed or a full
 * invalidation is pending. A null item or presentation passes a null throwable or null mappers on
 * to the binding helpers.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.ImageViewBindings;
import app.binding3.TextViewBindings;
import app.binding3.ViewBindingAdapter;
import app.model.compare.CollectionErrorItem;
import app.resources3.BR;
import app.state.ErrorPresentation;
import app.state.ThrowableCodeMapper;
import app.state.ThrowableMessageMapper;

public class ObreVexBindingImpl extends ObreVexBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Value 1 is the item, 2 the presentation and 4 a full invalidation. Mask 7 covers all three,
     * while mask 5 leaves out the presentation.
     */
    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The presentation is bound under the state variable id and the item under the item id;
        // any other id returns false.
        if (BR.state == variableId) {
            setDetailsModel((ErrorPresentation) variable);
            return true;
        }
        if (BR.item == variableId) {
            setItemViewModel((CollectionErrorItem) variable);
            return true;
        }
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ObreVexBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are filled: root, icon, subtitleView, titleView, button and progress bar. All
        // are found by binding tags because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setDetailsModel(ErrorPresentation errorPresentation) {
        this.detailsModel = errorPresentation;
        synchronized (this) {
            // Locked to match the snapshot-and-clear in executeBindings.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    public void setItemViewModel(CollectionErrorItem collectionErrorItem) {
        this.itemViewModel = collectionErrorItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        Throwable throwable;
        boolean isLoading;
        boolean buttonVisible = false;
        ThrowableMessageMapper headlineMapper;
        ThrowableMessageMapper descriptionMapper;
        ThrowableCodeMapper iconMapper;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CollectionErrorItem collectionErrorItem = this.itemViewModel;
        ErrorPresentation errorPresentation = this.detailsModel;
        // For example, calling only setDetailsModel leaves flags at 2. Then 2 & 7 is non-zero, so
        // the icon and texts are redrawn, while 2 & 5 is zero, so visibility stays as it was.
        if ((7 & flags) != 0) {
            if (collectionErrorItem != null) {
                throwable = collectionErrorItem.getThrowable();
            } else {
                throwable = null;
            }
            if ((errorPresentation != null)) {
                headlineMapper = errorPresentation.getHeadlineMapping();
                descriptionMapper = errorPresentation.getDescriptionMapping();
                iconMapper = errorPresentation.getIconMapping();
            } else {
                iconMapper = null;
                headlineMapper = null;
                descriptionMapper = null;
            }
            // Loading state depends only on the item, so a presentation-only change skips it.
            if ((flags & 5) != 0) {
                if (collectionErrorItem != null) {
                    isLoading = collectionErrorItem.isLoading();
                } else {
                    // A null item counts as not loading, so the button shows and the progress bar
                    // hides.
                    isLoading = false;
                }
                buttonVisible = !isLoading;
            } else {
                buttonVisible = false;
                isLoading = false;
            }
        } else {
            headlineMapper = null;
            descriptionMapper = null;
            iconMapper = null;
            isLoading = false;
            throwable = null;
        }
        if ((5 & flags) != 0) {
            ViewBindingAdapter.setVisible(this.actionButton, buttonVisible);
            ViewBindingAdapter.setVisible(this.progressBar, isLoading);
        }
        if ((flags & 7) != 0) {
            ImageViewBindings.setErrorImage(this.iconView, throwable, iconMapper);
            // titleView takes the description mapping and subtitleView the headline mapping.
            TextViewBindings.setErrorText(this.titleView, throwable, descriptionMapper);
            TextViewBindings.setErrorText(this.subtitleView, throwable, headlineMapper);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is inside both masks, so a full invalidation refreshes both visibility and
            // error content.
            this.dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    private ObreVexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (AppCompatImageView) bindings[1], (ProgressBar) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        // The value -1 marks all bits pending until invalidateAll narrows them.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
