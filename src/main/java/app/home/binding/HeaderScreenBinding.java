/*
 * Abstract data binding base that holds the views of a header screen (a button, the root layout, a
 * top-cropping background image, an icon, a list and a title) plus two bound variables, an
 * ObveNorLabels view model and an ObveNorItem header. The constructor only stores the views it is
 * given, and assigning the view model is left to subclasses through setViewModel.
 */
package app.home.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.draw.tile.ObveNorItem;
import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;
import zallalio.ObveNorLabels;

public abstract class HeaderScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TopCropWithTranslationImageView backgroundImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    protected ObveNorLabels mViewModel;

    protected ObveNorItem mHeader;

    /**
     * The views are final and must be non-null; _localFieldCount tells ViewDataBinding how many
     * observables a subclass may register.
     */
    protected HeaderScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ConstraintLayout rootLayout, TopCropWithTranslationImageView backgroundImage, ImageView iconImage, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ObveNorLabels vm);
}
