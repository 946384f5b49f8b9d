/*
 * Bridges Material RangeSlider value changes to FilterAdapter.onSliderValueChange, passing along
 * the SliderCardBinding given at construction.
 */
package app.filter;

import app.ui.binding4.SliderCardBinding;

import com.google.android.material.slider.RangeSlider;

public final class RangeSliderListener implements RangeSlider.OnChangeListener {

    public final SliderCardBinding presenter;

    public RangeSliderListener(SliderCardBinding presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onValueChange( RangeSlider rangeSlider, float f, boolean z ) {
        // Passes the value and the fromUser flag on unchanged, so both entry points behave the
        // same.
        onRangeChanged( rangeSlider, f, z );
    }

    public void onRangeChanged(RangeSlider rangeSlider, float value, boolean fromUser) {
        FilterAdapter.onSliderValueChange(presenter, rangeSlider, value, fromUser);
    }
}
