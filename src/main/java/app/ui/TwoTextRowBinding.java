/*
 * Abstract base holding two text views, both fixed at construction, and the
 * SubscriptionLotteryIdItem a subclass stores.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.board.items.SubscriptionLotteryIdItem;

public abstract class TwoTextRowBinding extends androidx.databinding.ViewDataBinding {

    protected SubscriptionLotteryIdItem data;

    /**
     * Both parameters are TextViews, so the caller's argument order alone decides which view
     * becomes firstText.
     */
    protected TwoTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount, @androidx.annotation.NonNull TextView firstText, @androidx.annotation.NonNull TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        }
    @androidx.annotation.NonNull
    public final TextView firstText;
    @androidx.annotation.NonNull
    public final TextView secondText;
}
