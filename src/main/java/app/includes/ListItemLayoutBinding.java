/*
 * Abstract binding base with the same four views and two model variables as ListItemBinding. It is
 * extended by ListItemLayoutCardBinding, whose rebind differs in how it reads the two LiveData and
 * drives the action button.
 */
package app.includes;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.state.ErrorPresentation;
import app.state.LifecycleScreen;

public abstract class ListItemLayoutBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected LifecycleScreen viewModel;
    @Nullable
    protected ErrorPresentation contentModel;
    // views
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * ListItemLayoutCardBinding passes two as _localFieldCount, one slot each for the error flag
     * and the error LiveData, and supplies the views already cast from its mapBindings slots.
     */
    protected ListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button actionButton, AppCompatImageView iconView, TextView titleView, TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(@Nullable LifecycleScreen ViewModel);

    public abstract void setContentModel(@Nullable ErrorPresentation ContentModel);
}
