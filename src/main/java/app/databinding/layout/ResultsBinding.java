/*
 * Holds view references for a results screen and a slot for a BrileRoViewModel. The views are two
 * action buttons, a TopCropWithTranslationImageView header image, three icon images, a
 * RecyclerView list and three text views. Every view field is final and set only through the
 * protected constructor, so a subclass must supply all of them when it is created.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bet.detail.BrileRoViewModel;
import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;

public abstract class ResultsBinding extends ViewDataBinding {

    /**
     * Parameters arrive in the same order as the fields they fill.
     */
    protected ResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton primaryButton, AppCompatButton secondaryButton, TopCropWithTranslationImageView image, ImageView iconOne, ImageView iconTwo, ImageView iconThree, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.image = image;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final TopCropWithTranslationImageView image;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * Protected so a binding subclass can store and read the model it binds.
     */
    protected BrileRoViewModel viewModel;

}
