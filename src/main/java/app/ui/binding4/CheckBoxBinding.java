/*
 * Base data-binding class for a checkbox card row with three text views. It holds a
 * CheckItemViewModel that supplies checked state, count and appearance, and a SubtitleProvider
 * that supplies texts. Subclasses must implement setCheckModel.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import filter.CheckItemViewModel;
import lottery.subtitle.SubtitleProvider;

public abstract class CheckBoxBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialCheckBox checkBox;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView countView;

    protected SubtitleProvider checkModel;

    protected CheckItemViewModel itemViewModel;

    protected CheckBoxBinding(Object bindingComponent, View root, int localFieldCount, MaterialCheckBox checkBox, TextView titleView, TextView subtitleView, TextView countView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }

    public abstract void setCheckModel(SubtitleProvider subtitleProvider);
}
