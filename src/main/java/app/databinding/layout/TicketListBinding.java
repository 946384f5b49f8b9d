/*
 * Gives final public access to seven views of a layout bound to a MenuViewModel, plus the
 * protected viewModel field that the subclass assigns. Rebinding is left to ViewDataBinding and
 * TicketListBindingImpl, which observes nothing and passes 0 observable slots.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.menuitems.MenuViewModel;
import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;

/**
 * Holds the views of a layout whose variable is a MenuViewModel. The subclass supplies each
 * view, cast from its bindings array.
 */
public abstract class TicketListBinding extends ViewDataBinding {

    // variables
    protected MenuViewModel viewModel;
    // views
    public final AppCompatButton confirmButton;
    public final TopCropWithTranslationImageView topCropImage;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * Three ImageView parameters share a type, so the subclass must pass them by position in this
     * order.
     */
    protected TicketListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton confirmButton
            , TopCropWithTranslationImageView topCropImage
            , ImageView imageFirst
            , ImageView imageSecond
            , ImageView imageThird
            , RecyclerView recyclerView
            , TextView titleText
    ) {
        // The slot count sets how many observables ViewDataBinding can track for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.topCropImage = topCropImage;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
