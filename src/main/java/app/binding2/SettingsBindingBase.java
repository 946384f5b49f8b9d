/*
 * Holds the views of a settings screen and a SecuritySettingsViewModel for a concrete binding to
 * use. The views are three buttons, a group, a scroll view, seven switches and four text views. A
 * subclass finds every view first and hands them all to the constructor, which stores each one
 * once in a final field.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.security.settings.SecuritySettingsViewModel;

/**
 * Data binding base for a settings layout with buttons, switches and texts.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {

    public final Button saveButton; // BUTTON saveButton

    public final Button resetButton; // BUTTON resetButton

    public final Button cancelButton; // BUTTON cancelButton

    /**
     * A ConstraintLayout Group applies its visibility and elevation to all the views it references
     * at once.
     */
    public final Group optionsGroup; // GROUP optionsGroup

    public final NestedScrollView scrollView; // NESTEDSCROLLVIEW scrollView

    public final SwitchMaterial notificationsSwitch; // SWITCH notificationsSwitch

    public final SwitchMaterial emailSwitch; // SWITCH emailSwitch

    public final SwitchMaterial smsSwitch; // SWITCH smsSwitch

    public final SwitchMaterial marketingSwitch; // SWITCH marketingSwitch

    public final SwitchMaterial newsletterSwitch; // SWITCH newsletterSwitch

    public final SwitchMaterial offersSwitch; // SWITCH offersSwitch

    public final SwitchMaterial biometricsSwitch; // SWITCH biometricsSwitch

    public final TextView titleText; // TEXTVIEW titleText

    public final TextView subtitleText; // TEXTVIEW subtitleText

    public final TextView descriptionText; // TEXTVIEW descriptionText

    public final TextView footerText; // TEXTVIEW footerText

    /**
     * View Model
     */
    protected SecuritySettingsViewModel viewModel;

    /**
     * biometricsSwitch is the last parameter, after the four text views, although its field sits
     * among the switches. Callers must follow this parameter order, not the field order.
     */
    protected SettingsBindingBase(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button saveButton,
            Button resetButton,
            Button cancelButton,
            Group optionsGroup,
            NestedScrollView scrollView,
            SwitchMaterial notificationsSwitch,
            SwitchMaterial emailSwitch,
            SwitchMaterial smsSwitch,
            SwitchMaterial marketingSwitch,
            SwitchMaterial newsletterSwitch,
            SwitchMaterial offersSwitch,
            TextView titleText,
            TextView subtitleText,
            TextView descriptionText,
            TextView footerText,
            SwitchMaterial biometricsSwitch
    ) {
        // The local field count tells the data-binding base how many observable fields the
        // subclass tracks. It sizes the base's observer slots.
        super(_bindingComponent, _root, _localFieldCount);

        this.saveButton = saveButton;
        this.resetButton = resetButton;
        this.cancelButton = cancelButton;
        this.optionsGroup = optionsGroup;
        this.scrollView = scrollView;
        this.notificationsSwitch = notificationsSwitch;
        this.emailSwitch = emailSwitch;
        this.smsSwitch = smsSwitch;
        this.marketingSwitch = marketingSwitch;
        this.newsletterSwitch = newsletterSwitch;
        this.offersSwitch = offersSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.biometricsSwitch = biometricsSwitch;
    }
}
