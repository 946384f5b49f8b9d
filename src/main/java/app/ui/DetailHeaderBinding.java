/*
 * Abstract holder for a detail header and the LotteryInfoViewModel a subclass binds. The header
 * has two barriers, an action button, three icons, three texts and an included LotteryInfoBinding.
 * The constructor passes the component, root and observed-field count to ViewDataBinding and
 * stores each view it is given.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.config2.LotteryInfoViewModel;

public abstract class DetailHeaderBinding extends ViewDataBinding {

    public final Barrier barrierTop;

    public final Barrier barrierBottom;

    public final Button actionButton;

    public final AppCompatImageView iconFirst;

    public final AppCompatImageView iconSecond;

    public final AppCompatImageView iconThird;

    /**
     * A binding for an included layout rather than a plain view; ScrollDetailBinding forwards
     * invalidation, lifecycle and execution to it.
     */
    public final LotteryInfoBinding gridInclude;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * Null until a subclass's setter stores the model.
     */
    protected LotteryInfoViewModel actionModel;

    protected DetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrierTop
        , Barrier barrierBottom
        , Button actionButton
        , AppCompatImageView iconFirst
        , AppCompatImageView iconSecond
        , AppCompatImageView iconThird
        , LotteryInfoBinding gridInclude
        , TextView titleText
        , TextView subtitleText
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierTop = barrierTop;
        this.barrierBottom = barrierBottom;
        this.actionButton = actionButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.gridInclude = gridInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
