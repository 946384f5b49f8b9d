/*
 * Holds public references to the rating form's views and the protected viewModel field that
 * FormBinding fills and reads. The constructor only stores the views passed in and forwards the
 * binding component, root view and local field count to ViewDataBinding. All view fields are final
 * and set once, so the views stay fixed for the binding's life, while viewModel can be replaced at
 * any time.
 */
package app.form;

import rating.RatingViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBindingBase extends ViewDataBinding {
    public final Button cancelButton;
    public final MaterialCardView card;
    public final Barrier barrier;
    public final Button sendButton;
    public final ConstraintLayout container;
    public final AppCompatImageButton closeButton;
    public final TextInputLayout inputLayout;
    public final ImageView titleIcon;
    public final ImageView headerIcon;
    public final ImageView footerIcon;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TextView commentLabel;
    public final TextView noSelectionErrorText;
    public final TextView selectionCountText;
    public final TextView selectionCountHint;
    public final TextView titleText;
    public final View topDivider;
    public final View bottomDivider;
    /**
     * Protected so FormBinding's setViewModel can assign it and executeBindings, onClick and the
     * inverse listener can read it. It stays null until a model is set, and then those paths do
     * nothing.
     */
    protected RatingViewModel viewModel;

    /**
     * Parameter order differs from field order. FormBinding passes views by bindings slot, so
     * swapping two parameters of the same type would bind the wrong view without any error.
     */
    protected FormBindingBase(Object bindingComponent, View view, int localFieldCount, Barrier barrier, AppCompatImageButton closeButton, Button cancelButton, Button sendButton, MaterialCardView card, ConstraintLayout container, TextInputLayout inputLayout, ImageView titleIcon, ImageView headerIcon, ImageView footerIcon, ProgressBar progressBar, RecyclerView recyclerView, NestedScrollView scrollView, TextView commentLabel, TextView noSelectionErrorText, TextView selectionCountText, TextView selectionCountHint, TextView titleText, View topDivider, View bottomDivider) {
        // localFieldCount sizes the base class's LiveData registration slots.
        super(bindingComponent, view, localFieldCount);
        this.barrier = barrier;
        this.closeButton = closeButton;
        this.cancelButton = cancelButton;
        this.sendButton = sendButton;
        this.card = card;
        this.container = container;
        this.inputLayout = inputLayout;
        this.titleIcon = titleIcon;
        this.headerIcon = headerIcon;
        this.footerIcon = footerIcon;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.commentLabel = commentLabel;
        this.noSelectionErrorText = noSelectionErrorText;
        this.selectionCountText = selectionCountText;
        this.selectionCountHint = selectionCountHint;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
