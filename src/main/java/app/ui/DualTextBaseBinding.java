/*
 * Abstract data-binding base holding two TextView references, set once by a subclass constructor
 * and exposed as public final fields; the component, root and count of observed fields go to
 * ViewDataBinding.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBaseBinding extends ViewDataBinding {

    public final TextView firstTextView;
    public final TextView secondTextView;

    protected DualTextBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView firstTextView
            , TextView secondTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

}
