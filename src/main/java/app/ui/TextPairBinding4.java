/*
 * Holds two text views of one layout and the SubscriptionLotteryNameItem that a subclass stores in
 * mModel; the constructor only keeps the views it is handed.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.board.items.SubscriptionLotteryNameItem;

public abstract class TextPairBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Null until a subclass stores an item.
     */
    @Bindable
    protected SubscriptionLotteryNameItem mModel;

    protected TextPairBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstTextView
            , TextView secondTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
