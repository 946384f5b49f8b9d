package app.ui.binding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.input.PaddingStyle;

/**
 * Title row of the statistics ratios (item_statistics_ratios_title): the PaddingStyle model gives
 * the root its horizontal padding.
 */
public abstract class RatiosTitleBinding extends ViewDataBinding {

    @Nullable
    protected PaddingStyle mModel;

    protected RatiosTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable PaddingStyle model);

    @Nullable
    public PaddingStyle getModel() {
        return mModel;
    }
}
