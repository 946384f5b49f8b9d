/*
 * Gives a data-binding layout typed, public access to its views plus a protected slot for its
 * JalveDorViewModel variable. A concrete subclass locates each view, casts it and passes it
 * through the constructor, which stores it in a final field, while the base ViewDataBinding drives
 * rebinding. No binding logic lives here, so the order of the constructor parameters is the only
 * contract a subclass has to keep.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alleto.JalveDorViewModel;
import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;

/**
 * Holds the views of a layout whose variable is a JalveDorViewModel: seven buttons, a guideline,
 * images, a progress bar, a list and three texts.
 */
public abstract class GameBoardBinding extends ViewDataBinding {

    // variables
    protected JalveDorViewModel viewModel;
    // views
    public final AppCompatButton buttonOne;
    public final AppCompatButton buttonTwo;
    public final AppCompatButton buttonThree;
    public final AppCompatButton buttonFour;
    public final AppCompatButton buttonFive;
    public final AppCompatButton buttonSix;
    public final AppCompatButton buttonSeven;
    public final Guideline guideline;
    public final TopCropWithTranslationImageView topCropImage;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;

    /**
     * Views are matched by position only: seven AppCompatButton, three ImageView and three
     * TextView parameters share types, so a subclass call that swaps two of them still compiles
     * but stores the wrong view in each field.
     */
    protected GameBoardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton buttonOne
            , AppCompatButton buttonTwo
            , AppCompatButton buttonThree
            , AppCompatButton buttonFour
            , AppCompatButton buttonFive
            , AppCompatButton buttonSix
            , AppCompatButton buttonSeven
            , Guideline guideline
            , TopCropWithTranslationImageView topCropImage
            , ImageView imageFirst
            , ImageView imageSecond
            , ImageView imageThird
            , ProgressBar progressBar
            , RecyclerView recyclerView
            , TextView titleText
            , TextView subtitleText
            , TextView bodyText
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass may
        // register; Java requires this call before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
        this.guideline = guideline;
        this.topCropImage = topCropImage;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

}
