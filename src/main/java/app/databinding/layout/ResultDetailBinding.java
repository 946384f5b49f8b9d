/*
 * Gives final public access to ten views of a layout bound to an app.drawcheck.ResultsViewModel,
 * including a Barrier and a Space that are layout helpers. There is no binding logic here: the
 * subclass constructor supplies each view, and ViewDataBinding calls the subclass's
 * executeBindings to rebind.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.drawcheck.ResultsViewModel;
import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;

/**
 * Holds the views of a layout whose variable is a ResultsViewModel. Subclasses cast each view
 * out of their bindings array and pass it in constructor order.
 */
public abstract class ResultDetailBinding extends ViewDataBinding {

    // variables
    protected ResultsViewModel viewModel;
    // views
    public final Barrier barrier;
    public final AppCompatButton confirmButton;
    public final TopCropWithTranslationImageView topCropImage;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final RecyclerView recyclerView;
    public final Space spacer;
    public final TextView titleText;

    /**
     * Views are matched by position; four ImageView parameters share a type, so passing them in
     * another order compiles but changes which image each field names.
     */
    protected ResultDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier barrier
            , AppCompatButton confirmButton
            , TopCropWithTranslationImageView topCropImage
            , ImageView imageFirst
            , ImageView imageSecond
            , ImageView imageThird
            , ImageView imageFourth
            , RecyclerView recyclerView
            , Space spacer
            , TextView titleText
    ) {
        // _localFieldCount is how many observable slots ViewDataBinding reserves;
        // ResultSummaryBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.confirmButton = confirmButton;
        this.topCropImage = topCropImage;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.titleText = titleText;
    }

}
