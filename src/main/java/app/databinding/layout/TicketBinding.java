/*
 * Exposes twelve views of a layout bound to a DrawSummaryViewModel, including four Space views,
 * two buttons and a StrokeTextView, each stored once in a final public field. TicketBindingImpl
 * casts the views from its bindings array, passes them in and keeps viewModel current through its
 * setter.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import drawsummary.DrawSummaryViewModel;
import cz.garrimex.loterie.weltator.view.StrokeTextView;

public abstract class TicketBinding extends ViewDataBinding {

    // variables
    protected DrawSummaryViewModel viewModel;
    // views
    public final TextView titleText;
    public final AppCompatButton buttonFirst;
    public final AppCompatButton buttonSecond;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final Space spaceFirst;
    public final Space spaceSecond;
    public final Space spaceThird;
    public final Space spaceFourth;
    public final TextView bodyText;
    public final StrokeTextView strokeText;

    /**
     * Arguments are matched by position; four Space and three ImageView parameters share types, so
     * a reordered call compiles but names the wrong views.
     */
    protected TicketBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , AppCompatButton buttonFirst
            , AppCompatButton buttonSecond
            , ImageView imageFirst
            , ImageView imageSecond
            , ImageView imageThird
            , Space spaceFirst
            , Space spaceSecond
            , Space spaceThird
            , Space spaceFourth
            , TextView bodyText
            , StrokeTextView strokeText
    ) {
        // ViewDataBinding receives the observable slot count; TicketBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.spaceFirst = spaceFirst;
        this.spaceSecond = spaceSecond;
        this.spaceThird = spaceThird;
        this.spaceFourth = spaceFourth;
        this.bodyText = bodyText;
        this.strokeText = strokeText;
    }

}
