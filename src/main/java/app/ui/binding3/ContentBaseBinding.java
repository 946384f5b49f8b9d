/*
 * Declares the abstract holder for a content screen. It holds public final references to the
 * screen's buttons, groups, icon, progress bar, list, sort spinner, texts and divider, plus the
 * TorlaLinNumbersItem and ErrorPresentation that a concrete binding reads. Subclasses resolve the
 * views and pass them up in constructor order. setState is abstract, so callers can set the
 * presentation through this base type.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.draw.model.TorlaLinNumbersItem;
import app.state.ErrorPresentation;

public abstract class ContentBaseBinding extends ViewDataBinding {
    // variables
    protected TorlaLinNumbersItem mViewModel;
    /**
     * Supplies the mappings that ContentBinding2 uses to turn the view model's error into an icon
     * and texts.
     */
    protected ErrorPresentation mState;

    // views
    public final Button actionButton;
    public final Button secondaryButton;
    public final ConstraintLayout rootLayout;
    public final Group groupEmpty;
    public final Group groupContent;
    public final AppCompatImageView iconView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final AppCompatSpinner sortSpinner;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final View divider;

    /**
     * Only stores the references; the subclass decides which array slot feeds each parameter.
     */
    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , Button secondaryButton
        , ConstraintLayout rootLayout
        , Group groupEmpty
        , Group groupContent
        , AppCompatImageView iconView
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , AppCompatSpinner sortSpinner
        , TextView titleText
        , TextView subtitleText
        , TextView countText
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.groupEmpty = groupEmpty;
        this.groupContent = groupContent;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.sortSpinner = sortSpinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.divider = divider;
    }

    /**
     * Lets callers holding only this base type replace the presentation; ContentBinding2 records
     * it and schedules a rebind.
     */
    public abstract void setState(ErrorPresentation state);
}
