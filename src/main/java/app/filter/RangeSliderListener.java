package app.filter;

import app.ui.binding4.SliderCardBinding;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.RangeSlider;

public final class RangeSliderListener implements BaseOnChangeListener {

    public final SliderCardBinding presenter;

    public RangeSliderListener(SliderCardBinding presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast throws ClassCastException if this listener is attached to anything other than a
     * RangeSlider.
     */
    @Override
    public void onValueChange( Object rangeSlider, float f, boolean z ) {
        onRangeChanged( (RangeSlider) rangeSlider, f, z );
    }

    /**
     * Passes the stored binding, the slider, the new value and the user flag through to
     * FilterAdapter.
     */
    public void onRangeChanged(RangeSlider rangeSlider, float value, boolean fromUser) {
        FilterAdapter.onSliderValueChange(presenter, rangeSlider, value, fromUser);
    }
}
