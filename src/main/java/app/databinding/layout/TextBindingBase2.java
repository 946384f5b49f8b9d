/*
 * Holds this layout's single text view and the protected BraraDexResults model that TextBinding2
 * writes; the constructor forwards its first three arguments to ViewDataBinding.
 */
package app.databinding.layout;

import app.links.BraraDexResults;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase2 extends ViewDataBinding {
    @NonNull
    public final TextView text;
    protected BraraDexResults viewModel;

    protected TextBindingBase2(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }


}
