/*
 * Declares the views of the ticket screen and a slot for its JalveDorViewModel. The views are an
 * overlay, three buttons, a header image, four icons, a progress bar, a list and two text views,
 * plus a LoaderBinding for an included loader layout. All fields are final and set in the
 * protected constructor. The concrete binding fills them from the inflated layout and drives their
 * visibility, enablement and clicks from the model.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callefen.model.JalveDorViewModel;
import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;

public abstract class TicketFragmentBinding extends ViewDataBinding {

    protected TicketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlay, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, TopCropWithTranslationImageView image, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, LoaderBinding loaderLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.image = image;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.loaderLayout = loaderLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final View overlay;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatButton tertiaryButton;

    public final TopCropWithTranslationImageView image;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    /**
     * This is a child binding, not a view; its image and rootLayout fields reach the loader's
     * views.
     */
    public final LoaderBinding loaderLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Read by the binding subclass on each pass; it stays null until a model is set.
     */
    protected JalveDorViewModel viewModel;

}
