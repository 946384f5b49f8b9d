/*
 * Declares the typed view references for a number-pad layout, which a concrete binding fills from
 * its view tree. The references cover number buttons, ball images, spacers, text views, a history
 * list and bindings of included layouts. The constructor first builds the ViewDataBinding base and
 * then copies each argument into a public final field, so callers reach views by field instead of
 * by lookup. A protected DrawViewModel slot is left for a subclass to assign and to read when it
 * binds values or handles clicks.
 */
package app.databinding.layout;

import app.lottery.DrawViewModel;

import android.view.View;

/**
 * Abstract because it only stores views; executeBindings, setVariable and dirty-flag tracking must
 * come from a subclass built on ViewDataBinding.
 */
public abstract class NumberPadBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Eight number buttons, numberButton1 to numberButton8; each is fixed once the constructor
     * returns and holds null if the subclass passed null for it.
     */
    public final androidx.appcompat.widget.AppCompatButton numberButton1;
    public final androidx.appcompat.widget.AppCompatButton numberButton2;
    public final androidx.appcompat.widget.AppCompatButton numberButton3;
    public final androidx.appcompat.widget.AppCompatButton numberButton4;
    public final androidx.appcompat.widget.AppCompatButton numberButton5;
    public final androidx.appcompat.widget.AppCompatButton numberButton6;
    public final androidx.appcompat.widget.AppCompatButton numberButton7;
    public final androidx.appcompat.widget.AppCompatButton numberButton8;
    /**
     * topSpacer, leftSpacer, rightSpacer and spacer1 to spacer9 are Space views, which draw
     * nothing and only take up room in the layout.
     */
    public final android.widget.Space topSpacer;
    /**
     * Fifteen ball images are kept as separate fields rather than an array, so code that walks
     * them must name each one from ballImage1 to ballImage15.
     */
    public final android.widget.ImageView ballImage1;
    public final android.widget.ImageView ballImage2;
    public final android.widget.ImageView ballImage3;
    public final android.widget.ImageView ballImage4;
    public final android.widget.ImageView ballImage5;
    public final android.widget.ImageView ballImage6;
    public final android.widget.ImageView ballImage7;
    public final android.widget.ImageView ballImage8;
    public final android.widget.ImageView ballImage9;
    public final android.widget.ImageView ballImage10;
    public final android.widget.ImageView ballImage11;
    public final android.widget.ImageView ballImage12;
    public final android.widget.ImageView ballImage13;
    public final android.widget.ImageView ballImage14;
    public final android.widget.ImageView ballImage15;
    public final androidx.constraintlayout.widget.ConstraintLayout ballsLayout;
    /**
     * These fields hold bindings of included layouts, not views, so their own fields give access
     * to the views inside each include; infoView, detailView and footerView share the
     * GuidelineBindingBase type.
     */
    public final LoaderBinding summaryView;
    public final GuidelineBindingBase infoView;
    public final GuidelineBindingBase detailView;
    public final GuidelineBindingBase footerView;
    public final androidx.constraintlayout.widget.ConstraintLayout resultLayout;
    public final GuidedImageBinding statusView;
    public final android.widget.ProgressBar progressBar;
    /**
     * Only the reference is stored; no adapter or layout manager is set in this class, so whoever
     * fills the list must attach them.
     */
    public final androidx.recyclerview.widget.RecyclerView historyList;
    public final android.widget.Space leftSpacer;
    public final android.widget.Space rightSpacer;
    /**
     * Nothing in this class writes to these text views, so their content comes from a subclass or
     * from code holding the binding.
     */
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView drawText;
    public final android.widget.Space spacer1;
    public final android.widget.Space spacer2;
    public final android.widget.Space spacer3;
    public final android.widget.Space spacer4;
    public final android.widget.Space spacer5;
    public final android.widget.Space spacer6;
    public final android.widget.Space spacer7;
    public final android.widget.Space spacer8;
    public final android.widget.Space spacer9;
    /**
     * Null until a subclass stores one; it is not final, so a new model can replace the old one
     * without rebuilding the binding.
     */
    protected DrawViewModel viewModel;

    /**
     * Argument order must match what a subclass passes in its super call; arguments of the same
     * type, such as the ballImage views, are not checked against each other, so a swapped pair
     * compiles and binds the wrong view.
     */
    protected NumberPadBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton numberButton1
        , androidx.appcompat.widget.AppCompatButton numberButton2
        , androidx.appcompat.widget.AppCompatButton numberButton3
        , androidx.appcompat.widget.AppCompatButton numberButton4
        , androidx.appcompat.widget.AppCompatButton numberButton5
        , androidx.appcompat.widget.AppCompatButton numberButton6
        , androidx.appcompat.widget.AppCompatButton numberButton7
        , androidx.appcompat.widget.AppCompatButton numberButton8
        , android.widget.Space topSpacer
        , android.widget.ImageView ballImage1
        , android.widget.ImageView ballImage2
        , android.widget.ImageView ballImage3
        , android.widget.ImageView ballImage4
        , android.widget.ImageView ballImage5
        , android.widget.ImageView ballImage6
        , android.widget.ImageView ballImage7
        , android.widget.ImageView ballImage8
        , android.widget.ImageView ballImage9
        , android.widget.ImageView ballImage10
        , android.widget.ImageView ballImage11
        , android.widget.ImageView ballImage12
        , android.widget.ImageView ballImage13
        , android.widget.ImageView ballImage14
        , android.widget.ImageView ballImage15
        , androidx.constraintlayout.widget.ConstraintLayout ballsLayout
        , LoaderBinding summaryView
        , GuidelineBindingBase infoView
        , GuidelineBindingBase detailView
        , GuidelineBindingBase footerView
        , androidx.constraintlayout.widget.ConstraintLayout resultLayout
        , GuidedImageBinding statusView
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView historyList
        , android.widget.Space leftSpacer
        , android.widget.Space rightSpacer
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView amountText
        , android.widget.TextView dateText
        , android.widget.TextView drawText
        , android.widget.Space spacer1
        , android.widget.Space spacer2
        , android.widget.Space spacer3
        , android.widget.Space spacer4
        , android.widget.Space spacer5
        , android.widget.Space spacer6
        , android.widget.Space spacer7
        , android.widget.Space spacer8
        , android.widget.Space spacer9
    ) {
        // Runs first, as Java requires; the base keeps the root view and uses _localFieldCount to
        // size its table of observed-field listeners.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain reference copies: no view is looked up, cast or checked for null here.
        this.numberButton1 = numberButton1;
        this.numberButton2 = numberButton2;
        this.numberButton3 = numberButton3;
        this.numberButton4 = numberButton4;
        this.numberButton5 = numberButton5;
        this.numberButton6 = numberButton6;
        this.numberButton7 = numberButton7;
        this.numberButton8 = numberButton8;
        this.topSpacer = topSpacer;
        this.ballImage1 = ballImage1;
        this.ballImage2 = ballImage2;
        this.ballImage3 = ballImage3;
        this.ballImage4 = ballImage4;
        this.ballImage5 = ballImage5;
        this.ballImage6 = ballImage6;
        this.ballImage7 = ballImage7;
        this.ballImage8 = ballImage8;
        this.ballImage9 = ballImage9;
        this.ballImage10 = ballImage10;
        this.ballImage11 = ballImage11;
        this.ballImage12 = ballImage12;
        this.ballImage13 = ballImage13;
        this.ballImage14 = ballImage14;
        this.ballImage15 = ballImage15;
        this.ballsLayout = ballsLayout;
        this.summaryView = summaryView;
        this.infoView = infoView;
        this.detailView = detailView;
        this.footerView = footerView;
        this.resultLayout = resultLayout;
        this.statusView = statusView;
        this.progressBar = progressBar;
        this.historyList = historyList;
        this.leftSpacer = leftSpacer;
        this.rightSpacer = rightSpacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.drawText = drawText;
        this.spacer1 = spacer1;
        this.spacer2 = spacer2;
        this.spacer3 = spacer3;
        this.spacer4 = spacer4;
        this.spacer5 = spacer5;
        this.spacer6 = spacer6;
        this.spacer7 = spacer7;
        this.spacer8 = spacer8;
        this.spacer9 = spacer9;
    }

}
