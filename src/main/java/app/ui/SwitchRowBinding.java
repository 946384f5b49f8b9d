/*
 * Abstract base holding a row's close button, two switches and label, plus the HeatLevelsItem a
 * subclass stores. The constructor passes the binding data to ViewDataBinding and keeps each view
 * in a public final field that callers use directly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ui.display.HeatLevelsItem;

public abstract class SwitchRowBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written by subclass setters; nothing in this base reads it.
     */
    protected HeatLevelsItem viewData;

    /**
     * Both switches have the SwitchMaterial type, so swapping the enabledSwitch and notifySwitch
     * arguments would still compile and cross the two fields.
     */
    protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount, @androidx.annotation.NonNull ImageButton closeButton, @androidx.annotation.NonNull SwitchMaterial enabledSwitch, @androidx.annotation.NonNull SwitchMaterial notifySwitch, @androidx.annotation.NonNull TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.enabledSwitch = enabledSwitch;
        this.notifySwitch = notifySwitch;
        this.labelView = labelView;
        }
    @androidx.annotation.NonNull
    public final ImageButton closeButton;
    @androidx.annotation.NonNull
    public final SwitchMaterial enabledSwitch;
    @androidx.annotation.NonNull
    public final SwitchMaterial notifySwitch;
    @androidx.annotation.NonNull
    public final TextView labelView;
}
