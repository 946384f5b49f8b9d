/*
 * Abstract holder for a layout with a ProgressBar and a label TextView, plus the
 * RemainingSharesItem it displays. A subclass passes the resolved views in, progress bar first.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.items.RemainingSharesItem;

public abstract class ProgressBinding extends ViewDataBinding {


    @NonNull
    public final TextView labelView;

    @NonNull
    public final ProgressBar progressBar;


    protected ProgressBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.labelView = labelView;
    }

    @Nullable
    protected RemainingSharesItem model;

}
