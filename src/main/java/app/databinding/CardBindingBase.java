/*
 * Abstract data-binding base with no public views, only a DividerItem2 model field for a subclass
 * to store.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.layout.DividerItem2;

public abstract class CardBindingBase extends ViewDataBinding {

    protected DividerItem2 model;

    protected CardBindingBase(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }
}
