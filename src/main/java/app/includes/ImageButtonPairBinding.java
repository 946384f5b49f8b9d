/*
 * Abstract binding base holding a previous and a next ImageButton plus a ScreenEvents model;
 * PreviousNextBinding supplies the button mapping, the click handling and setModel.
 */
package app.includes;

import app.toolbar.ScreenEvents;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonPairBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected ScreenEvents model;
    // views
    @NonNull
    public final ImageButton previousButton;
    @NonNull
    public final ImageButton nextButton;

    protected ImageButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageButton previousButton, ImageButton nextButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
    }

    /**
     * PreviousNextBinding's version stores the model and schedules a rebind so button visibility
     * follows the model's flags.
     */
    public abstract void setModel(@Nullable ScreenEvents Model);
}
