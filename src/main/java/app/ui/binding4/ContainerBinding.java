/*
 * Abstract base holding the nullable ProgressItem model written by a subclass's setModel; it
 * declares no view fields.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.compare.ProgressItem;

public abstract class ContainerBinding extends ViewDataBinding {


    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    protected ProgressItem model;

}
