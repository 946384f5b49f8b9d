/*
 * Abstract base holding a row's menu button, switch and label, plus the AddonLotteryItem a
 * subclass stores. The three views are public final fields set once in the constructor.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.board.items.AddonLotteryItem;

public abstract class ToggleRowBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written and read only by subclasses such as ToggleCardBinding; this base never touches it.
     */
    protected AddonLotteryItem data;

    protected ToggleRowBinding(Object _bindingComponent, View _root, int _localFieldCount, @androidx.annotation.NonNull AppCompatImageButton menuButton, @androidx.annotation.NonNull SwitchMaterial toggle, @androidx.annotation.NonNull TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuButton = menuButton;
        this.toggle = toggle;
        this.labelView = labelView;
        }
    @androidx.annotation.NonNull
    public final AppCompatImageButton menuButton;
    @androidx.annotation.NonNull
    public final SwitchMaterial toggle;
    @androidx.annotation.NonNull
    public final TextView labelView;
}
