/*
 * Abstract binding base that owns one Button and the AddBoardItem a subclass stores; subclasses
 * supply the button from their inflated layout.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import app.board.items.AddBoardItem;

public abstract class ButtonLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Filled by subclass setters; this base never reads it.
     */
    protected AddBoardItem data;

    protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, @androidx.annotation.NonNull Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        }
    @androidx.annotation.NonNull
    public final Button actionButton;
}
