/*
 * Abstract base holding the nullable HeaderItem model that the chip binding's setModel writes; it
 * declares no view fields.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.compare.HeaderItem;

public abstract class ChipBindingBase extends ViewDataBinding {


    protected ChipBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    protected HeaderItem model;

}
