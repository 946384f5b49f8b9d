/*
 * Abstract data binding for the outage layout that exposes its status text view as a final field,
 * set once in the constructor.
 */
package cz.garrimex.loterie.wincheck.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The outage screen's binding (fragment_outage): the status text that OutageFragment sets.
 */
public abstract class FragmentOutageBinding extends ViewDataBinding {

    @NonNull
    public final TextView statusText;

    protected FragmentOutageBinding(Object bindingComponent, View root, int localFieldCount, TextView statusText) {
        // The other three arguments pass straight to ViewDataBinding, and this class keeps only
        // the text view.
        super(bindingComponent, root, localFieldCount);
        this.statusText = statusText;
    }
}
