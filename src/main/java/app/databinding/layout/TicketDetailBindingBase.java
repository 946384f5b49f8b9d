/*
 * Stores the ticket views that a subclass constructor hands in, one public final field per view,
 * after the ViewDataBinding base is built with the root and local field count. Callers then reach
 * each view directly through its field.
 */
package app.databinding.layout;

import android.view.View;

import app.weltator.winningstable.BravoVelViewModel;

/**
 * Holds the views shared by ticket layouts that bind a BravoVelViewModel. Subclasses
 * assign viewModel and do the binding.
 */
public abstract class TicketDetailBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * A constraint Barrier is a layout helper that draws nothing; it is held here like the other
     * views.
     */
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    /**
     * The header uses a custom ImageView subclass, so a subclass must cast its slot to that type
     * or fail with ClassCastException.
     */
    public final cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView headerImage;
    public final android.widget.ImageView imageLeft;
    public final android.widget.ImageView imageCenter;
    public final android.widget.ImageView imageRight;
    public final androidx.recyclerview.widget.RecyclerView resultList;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView amountText;
    /**
     * Not final and null until set; a subclass reads it when a click arrives.
     */
    protected BravoVelViewModel viewModel;

    protected TicketDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView headerImage
        , android.widget.ImageView imageLeft
        , android.widget.ImageView imageCenter
        , android.widget.ImageView imageRight
        , androidx.recyclerview.widget.RecyclerView resultList
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView amountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.confirmButton = confirmButton;
        this.headerImage = headerImage;
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.resultList = resultList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }

}
