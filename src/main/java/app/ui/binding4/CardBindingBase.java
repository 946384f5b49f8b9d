/*
 * Abstract holder for a card layout: a MaterialCardView with a label and a value TextView, plus
 * the NormalBoardItem that a subclass's setModel stores. The constructor keeps the views exactly
 * as passed.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.items.NormalBoardItem;

public abstract class CardBindingBase extends ViewDataBinding {


    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;


    protected CardBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView, TextView labelView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /**
     * Written by the subclass's setModel; stays null until then.
     */
    @Nullable
    protected NormalBoardItem model;

}
