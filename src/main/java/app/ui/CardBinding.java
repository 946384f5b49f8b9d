/*
 * Holds the views of a card layout with three text views, plus the SubscriptionNameItem that a
 * subclass stores in mModel. The subclass constructor finds the views and passes them in, and its
 * setter fills the model before asking for a rebind.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.board.items.SubscriptionNameItem;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Stays null until a subclass setter stores an item, and a subclass reads it when binding.
     */
    @Bindable
    protected SubscriptionNameItem mModel;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView cardView
            , TextView firstTextView
            , TextView secondTextView
            , TextView thirdTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
