/*
 * Base binding for the map screen. It holds the views a generated subclass passes in as public
 * final fields: the button, image, map view, content layout, progress bar and text. It also holds
 * the item and view model that the subclass writes in its setters and reads in executeBindings.
 * getItem returns whatever item was last stored, and setItem is left abstract so the subclass can
 * also mark its own dirty state.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import app.branches.map.BranchesMapViewModel;
import app.state.ErrorPresentation;

public abstract class MapLayoutBindingBase extends ViewDataBinding {

    public final Button button;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView textView;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observed slots; the
     * constraintLayout argument becomes contentLayout.
     */
    protected MapLayoutBindingBase(Object object, View view, int localFieldCount, Button button, ImageView imageView, MapView mapView, ConstraintLayout constraintLayout, ProgressBar progressBar, TextView textView) {
        super(object, view, localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.mapView = mapView;
        this.contentLayout = constraintLayout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    protected ErrorPresentation item;
    protected BranchesMapViewModel viewModel;
    /**
     * Declared after the constructor but assigned in it, so it is set before any subclass code
     * runs.
     */
    public final MapView mapView;

    public ErrorPresentation getItem() {
        return item;
    }

    public abstract void setItem(ErrorPresentation errorPresentation);

}
