/*
 * Abstract data-binding base holding one public Button and a DrawTableOfResultsItem model; a
 * subclass passes in the mapped Button, then stores the model and applies it when bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.draw3.DrawTableOfResultsItem;

public abstract class ActionBindingBase extends ViewDataBinding {

    @NonNull
    public final Button button;

    protected DrawTableOfResultsItem model;

    protected ActionBindingBase(Object bindingComponent, View root, int localFieldCount
    ,
            Button button
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.button = button;
    }
}
