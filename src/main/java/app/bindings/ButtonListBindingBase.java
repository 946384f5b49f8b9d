/*
 * Abstract data-binding base for a screen with four buttons, an included card-text header binding,
 * a progress bar and a RecyclerView. It also declares two variables, a SubscriptionDetailViewModel
 * and an ErrorPresentation, that subclasses fill in. The constructor forwards the binding object,
 * root view and field count to ViewDataBinding and stores the views in final fields.
 */
package app.bindings;

import app.subscriptions.SubscriptionDetailViewModel;

import app.state.ErrorPresentation;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBindingBase extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    /**
     * A nested binding of type CardTextBindingBase for an included layout, not a plain view.
     */
    public final CardTextBindingBase headerLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Left null by this class; subclasses assign it.
     */
    protected SubscriptionDetailViewModel selectionState;

    protected ErrorPresentation viewState;

    protected ButtonListBindingBase(Object obj, View view, int localFieldCount, Button button, Button button2, Button button3, Button button4, CardTextBindingBase cardTextBinding, ProgressBar progressBar, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.fourthButton = button4;
        this.headerLayout = cardTextBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Subclasses decide how a new ErrorPresentation is stored and bound; this class only declares
     * the viewState field.
     */
    public abstract void setViewState(ErrorPresentation viewState);
}
