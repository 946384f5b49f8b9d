/*
 * Binds a slider card from a DisplayInfo. setChart stores it, sets bit 0x2, notifies BR.display
 * and requests a rebind; invalidateAll sets bit 0x4. executeBindings takes the flags under the
 * lock and reads every value from the chart once. It then pushes the icons, slider range, slider
 * values and texts to the views. The card background is applied only on the 0x4 pass, and the
 * RangeItem set under BR.model is stored without marking anything dirty.
 */
package app.ui.binding4;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import ui.cardappearance.CardAppearanceViews;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;
import display.DisplayInfo;
import filter.CardItemAppearance;
import filter.RangeItem;
import java.util.List;

public class SliderCardBindingImpl extends SliderCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the divider is found by ID, into slot 6. The other slots are 0 the card, 1 the end
     * icon, 2 the max text, 3 the min text, 4 the start icon and 5 the slider.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sliderDivider, 6);
    }

    @NonNull
    private final MaterialCardView card;
    private long mDirtyFlags = -1L;

    public SliderCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the card root, its five bound children and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private SliderCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1], (RangeSlider) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[6]);
        startIcon.setTag(null);
        endIcon.setTag(null);
        card = (MaterialCardView) bindings[0];
        card.setTag(null);
        rangeSlider.setTag(null);
        minText.setTag(null);
        maxText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setSliderState((RangeItem) variable);
        } else if (BR.display == variableId) {
            setChart((DisplayInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setChart(@Nullable DisplayInfo Layout) {
        this.chart = Layout;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.display);
        super.requestRebind();
    }

    /**
     * Stores the item only; no dirty bit or rebind follows, so the views do not react to it.
     */
    public void setSliderState(@Nullable RangeItem ViewModel) {
        this.sliderState = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // These defaults reach the views when chart is null: resource id 0 for both icons, 0 for
        // both slider bounds, and null for the values and texts.
        float numberFloat = 0;
        float numberFloat1 = 0;
        String nullableString = null;
        int preMAX = 0;
        int preValueFrom = 0;
        List<Float> preValues = null;
        String nullableString1 = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisplayInfo layout = chart;
        // Mask 0x6 fires on either setChart (0x2) or invalidateAll (0x4), so a full invalidation
        // also re-reads the chart.
        if ((dirtyFlags & 0x6L) != 0) {
            if (layout != null) {
                numberFloat = layout.getMinValue();
                preMAX = layout.getLabelRes();
                // getTitle and getSubtitle are given the root view's Context.
                nullableString = layout.getTitle(getRoot().getContext());
                preValues = layout.getEntries();
                preValueFrom = layout.getMinLabelRes();
                numberFloat1 = layout.getMaxValue();
                nullableString1 = layout.getSubtitle(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The start icon takes getMinLabelRes and the end icon takes getLabelRes. The min text shows the
            // subtitle and the max text shows the title.
            this.startIcon.setImageResource(preValueFrom);
            this.endIcon.setImageResource(preMAX);
            // The bounds are set before the values, so the getEntries list is placed after the
            // slider has the chart's range, for example 0 to 100 for a chart with min 0 and max
            // 100.
            this.rangeSlider.setValueFrom(numberFloat);
            this.rangeSlider.setValueTo(numberFloat1);
            this.rangeSlider.setValues(preValues);
            TextViewBindingAdapter.setText(this.minText, nullableString1);
            TextViewBindingAdapter.setText(this.maxText, nullableString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Bit 0x4 comes only from invalidateAll, so the BOTTOM card background is applied once
            // per full invalidation and not on chart changes.
            CardAppearanceViews.setCardBackground(this.card, CardItemAppearance.BOTTOM);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 also falls inside the 0x6 mask, so a full invalidation refreshes the
            // chart-driven views as well as the card background.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

}
