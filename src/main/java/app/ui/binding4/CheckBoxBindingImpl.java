/*
 * Binds a CheckItemViewModel and a SubtitleProvider to a checkbox card. Each setter sets its own
 * dirty bit and requests a rebind. executeBindings then snapshots the bits and updates only the
 * views fed by what changed. Item changes drive the checked state, card background, root padding
 * and the count text in subtitleView. Provider changes drive titleView's text and visibility and
 * countView's text. A missing count is replaced by a string resource that is loaded only when
 * needed.
 */
package app.ui.binding4;


import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.binding3.ViewBindingAdapter;
import app.resources3.BR;
import app.resources3.R;
import filter.CardItemAppearance;
import filter.CheckItemViewModel;
import lottery.subtitle.SubtitleProvider;
import ui.cardappearance.CardAppearanceViews;

public class CheckBoxBindingImpl extends CheckBoxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final MaterialCardView cardView;

    private final ConstraintLayout rootLayout;

    /**
     * Value 1 is the item, 2 the check model and 4 a full invalidation. Values 8 and 16 are set
     * only inside executeBindings and record whether the count is present or missing.
     */
    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts the check-model and item variable ids and returns false for any other id.
        if (BR.checkModel == variableId) {
            setCheckModel((SubtitleProvider) variable);
            return true;
        }
        if (BR.item == variableId) {
            setItemViewModel((CheckItemViewModel) variable);
            return true;
        }
        return false;
    }

    static {
        sIncludes = null;
        // Both are null, so every bound view is found through binding tags rather than ids.
        sViewsWithIds = null;
    }

    public CheckBoxBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are filled: card, root layout, checkbox, countView, titleView and
        // subtitleView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public void setItemViewModel(CheckItemViewModel checkItemViewModel) {
        this.itemViewModel = checkItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setCheckModel(SubtitleProvider subtitleProvider) {
        this.checkModel = subtitleProvider;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.checkModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        Integer count;
        boolean checked;
        boolean countMissing;
        String countText;
        String title;
        String unsetCountText;
        CardItemAppearance appearance;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CheckItemViewModel checkItemViewModel = this.itemViewModel;
        SubtitleProvider subtitleProvider = this.checkModel;
        String subtitle = null;
        String shownCount = null;
        boolean subtitleShown = false;
        // Mask 5 means the item changed or a full invalidation is pending.
        if ((flags & 5) != 0) {
            // A null item gives a null appearance, a null count and an unchecked box.
            if (checkItemViewModel != null) {
                appearance = checkItemViewModel.getItemAppearance();
                checked = checkItemViewModel.isChecked();
                count = checkItemViewModel.getCount();
            } else {
                appearance = null;
                count = null;
                checked = false;
            }
            // For example, count 7 gives countText "7" and countMissing false, while a null count
            // gives countMissing true.
            if (count != null) {
                countText = count.toString();
            } else {
                countText = null;
            }
            if (countText != null) {
                countMissing = false;
            } else {
                countMissing = true;
            }
            if ((flags & 5) != 0) {
                if (countMissing) {
                    // Value 16 requests the unset-count string below; value 8 records that the
                    // count text itself is shown.
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
        } else {
            countText = null;
            appearance = null;
            checked = false;
            countMissing = false;
        }
        // Mask 6 means the check model changed or a full invalidation is pending. All three
        // provider calls use the root view's context.
        if ((flags & 6) != 0) {
            if (subtitleProvider != null) {
                boolean hasSubtitle = subtitleProvider.hasSubtitle(getRoot().getContext());
                title = subtitleProvider.getTitle(getRoot().getContext());
                subtitleShown = hasSubtitle;
                subtitle = subtitleProvider.getSubtitle(getRoot().getContext());
            } else {
                // With no provider, title and subtitle stay null and subtitleShown stays false, so
                // titleView is cleared and hidden.
                title = null;
            }
        } else {
            title = null;
        }
        // The resource is read only when this pass found the count missing, for example after an
        // item change with a null count.
        if ((16 & flags) != 0) {
            unsetCountText = getRoot().getContext().getString(R.string.subtitle_count_unset);
        } else {
            unsetCountText = null;
        }
        if ((flags & 5) != 0) {
            // For example, a null count shows the unset-count string and count 7 shows "7".
            if (countMissing) {
                countText = unsetCountText;
            }
            shownCount = countText;
        }
        if ((flags & 5) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            CardAppearanceViews.setCardBackground(this.cardView, appearance);
            CardAppearanceViews.setCardPadding(this.rootLayout, appearance);
            TextViewBindingAdapter.setText(this.subtitleView, shownCount);
        }
        if ((flags & 6) != 0) {
            // titleView receives the provider's subtitle and its visibility follows hasSubtitle,
            // while countView receives the title.
            TextViewBindingAdapter.setText(this.titleView, subtitle);
            ViewBindingAdapter.setVisible(this.titleView, subtitleShown);
            TextViewBindingAdapter.setText(this.countView, title);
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
            // Replaces pending bits with value 4, which both masks 5 and 6 contain, so every view
            // is refreshed.
            this.dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    private CheckBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCheckBox) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        // The value -1 marks all bits pending until invalidateAll narrows them.
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
