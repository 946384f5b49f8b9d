/*
 * Declares a card with a range slider flanked by two icons, min and max texts and a divider, plus
 * two bindable inputs: a RangeItem and a DisplayInfo. setChart is abstract so the subclass can
 * record a dirty bit and request a rebind, while getChart returns the stored value.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;

import display.DisplayInfo;
import filter.RangeItem;

public abstract class SliderCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final RangeSlider rangeSlider;
    @NonNull
    public final TextView minText;
    @NonNull
    public final TextView maxText;
    @NonNull
    public final View divider;
    @Bindable
    protected RangeItem sliderState;
    /**
     * Drives the card's icons, slider and texts in the subclass shown; it is null until setChart
     * is called.
     */
    @Bindable
    protected DisplayInfo chart;

    protected SliderCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView startIcon,
        ImageView endIcon, RangeSlider rangeSlider, TextView minText, TextView maxText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.rangeSlider = rangeSlider;
        this.minText = minText;
        this.maxText = maxText;
        this.divider = divider;
    }

    public abstract void setChart(@Nullable DisplayInfo chart);

    @Nullable
    public DisplayInfo getChart() {
        return chart;
    }
}
