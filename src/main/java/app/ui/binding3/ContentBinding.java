/*
 * Declares the view references and the view model slot for one screen layout, and leaves all
 * binding logic to a subclass. A subclass finds each view once and passes it through the
 * constructor, and those fields stay fixed for the life of the binding. The view model field can
 * be replaced later and is read whenever a rebind or a click is handled.
 */
package app.ui.binding3;

import app.detail.ContentViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;

/**
 * Abstract, so the observable-slot handling, dirty tracking and click dispatch live in a subclass.
 * The public fields give callers direct access to the bound views.
 */
public abstract class ContentBinding extends ViewDataBinding {

    /**
     * Protected so the subclass can store it in its setter and read it on each rebind or click. It
     * stays null until a view model is set.
     */
    protected ContentViewModel viewModel;

    public final Barrier barrierStart;
    public final Barrier barrierEnd;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;
    public final Button buttonFour;
    public final Button buttonFive;
    public final FragmentContainerView fragmentOne;
    public final FragmentContainerView fragmentTwo;
    public final TopCropWithTranslationImageView topCropImage;
    public final ImageView imageView;
    public final NestedScrollView scrollContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final View dividerOne;
    public final View dividerTwo;

    /**
     * Parameters are positional, so the subclass must pass each view in exactly this order.
     * Several share a type, so a swap would still compile but would bind the wrong view.
     */
    protected ContentBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrierStart, Barrier barrierEnd, Button buttonOne, Button buttonTwo, Button buttonThree, Button buttonFour, Button buttonFive, FragmentContainerView fragmentOne, FragmentContainerView fragmentTwo, TopCropWithTranslationImageView topCropImage, ImageView imageView, NestedScrollView scrollContainer, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleText, TextView subtitleText, TextView footerText, View dividerOne, View dividerTwo) {

        super(bindingComponent, root, localFieldCount);

        this.barrierStart = barrierStart;
        this.barrierEnd = barrierEnd;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.fragmentOne = fragmentOne;
        this.fragmentTwo = fragmentTwo;
        this.topCropImage = topCropImage;
        this.imageView = imageView;
        this.scrollContainer = scrollContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }
}
