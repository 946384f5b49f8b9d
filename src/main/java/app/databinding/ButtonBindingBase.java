/*
 * Abstract data-binding base holding one public Button and a DrawStatisticsItem model; a subclass
 * passes in the mapped Button, then stores the model and applies it when bindings run.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.draw3.DrawStatisticsItem;

public abstract class ButtonBindingBase extends ViewDataBinding {

    @NonNull
    public final Button button;

    protected DrawStatisticsItem model;

    protected ButtonBindingBase(Object bindingComponent, View root, int localFieldCount
    ,
            Button button
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.button = button;
    }
}
