/*
 * Holds the label TextView that a subclass finds in its inflated card layout and passes up. The
 * binding component, root and observed-field count are forwarded to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.layout.LannoriaHeaderItem;

/**
 * Abstract holder that exposes labelText publicly. It keeps a nullable LannoriaHeaderItem view model
 * for subclasses.
 */
public abstract class ItemCardBase extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    /**
     * Assigned only by subclass code; this base class never reads it.
     */
    @Nullable
    protected LannoriaHeaderItem viewModel;

    protected ItemCardBase(
            final @Nullable Object bindingComponent,
            final @NonNull View root,
            final int localFieldCount,
            final @NonNull TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }
}
