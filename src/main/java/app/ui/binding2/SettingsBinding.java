/*
 * Declares the typed view references and bindable variables of a settings screen layout, for a
 * subclass to fill in. The constructor stores each view or nested binding in a final field once.
 * Two protected @Bindable fields hold an ErrorPresentation and a MyAccountViewModel, and
 * setStateModel is left to the subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import myaccount.MyAccountViewModel;
import app.state.ErrorPresentation;

public abstract class SettingsBinding extends ViewDataBinding
{
    @NonNull
    public final View divider;
    @NonNull
    public final Button keypadButton1;
    @NonNull
    public final Button keypadButton10;
    @NonNull
    public final Button keypadButton11;
    @NonNull
    public final Button keypadButton2;
    @NonNull
    public final Button keypadButton3;
    @NonNull
    public final Button keypadButton4;
    @NonNull
    public final Button keypadButton5;
    @NonNull
    public final Button keypadButton6;
    @NonNull
    public final Button keypadButton7;
    @NonNull
    public final Button keypadButton8;
    @NonNull
    public final Button keypadButton9;
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView labelText3;
    @NonNull
    public final TextView labelText4;
    @NonNull
    public final KeypadBinding keypadBinding;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SwitchBinding switchBinding;
    @NonNull
    public final SwitchMaterial switchView;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected ErrorPresentation stateModel;
    /**
     * Starts null. The constructor does not take it, so only a subclass can assign it.
     */
    @Bindable
    protected MyAccountViewModel viewModel;
    /**
     * Arguments bind by position in this parameter order, which differs from the field order
     * above. The order is eleven buttons, divider, titleText, keypadBinding, rootLayout,
     * scrollView, switchView, switchBinding, then the four labels. buttonN is stored in
     * keypadButtonN. localFieldCount goes to ViewDataBinding to size its observed slots.
     */
    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount,
        Button button1, Button button2, Button button3, Button button4, Button button5, Button button6,
        Button button7, Button button8, Button button9, Button button10, Button button11, View divider,
        TextView titleText, KeypadBinding keypadBinding, ConstraintLayout rootLayout, NestedScrollView scrollView,
        SwitchMaterial switchView, SwitchBinding switchBinding, TextView labelText1, TextView labelText2,
        TextView labelText3, TextView labelText4)
    {
        super(bindingComponent, root, localFieldCount);
        this.keypadButton1 = button1;
        this.keypadButton2 = button2;
        this.keypadButton3 = button3;
        this.keypadButton4 = button4;
        this.keypadButton5 = button5;
        this.keypadButton6 = button6;
        this.keypadButton7 = button7;
        this.keypadButton8 = button8;
        this.keypadButton9 = button9;
        this.keypadButton10 = button10;
        this.keypadButton11 = button11;
        this.divider = divider;
        this.titleText = titleText;
        this.keypadBinding = keypadBinding;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.switchView = switchView;
        this.switchBinding = switchBinding;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
    }

    /**
     * Abstract, so each concrete binding decides how a new state model is stored and rebound. The
     * annotation allows null.
     */
    public abstract void setStateModel(@Nullable ErrorPresentation StateModel);
}
