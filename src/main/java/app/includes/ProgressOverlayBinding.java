/*
 * Abstract binding base holding a progress bar, an overlay view and a LiveDataProvider model;
 * ProgressOverlayItemBinding shows or hides both views from the model's Boolean LiveData.
 */
package app.includes;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.state.LiveDataProvider;

public abstract class ProgressOverlayBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View overlay;

    protected ProgressOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ProgressBar progressBar, View overlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.overlay = overlay;
    }

    // variables
    @Nullable
    protected LiveDataProvider model;


    /**
     * ProgressOverlayItemBinding's version stores the model, sets a dirty bit and schedules a
     * rebind.
     */
    public abstract void setModel(@Nullable LiveDataProvider Model);
}
