/*
 * Abstract base for a data binding of a bet form. It holds one final reference per view with an
 * id, and two protected variables: a BetFormViewModel and an ErrorPresentation. A concrete
 * subclass passes the views to the constructor and writes the variables. This class only exposes
 * the views and reads the state holder back, and no binding logic runs here.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.astro2.BetFormViewModel;
import app.state.ErrorPresentation;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;

/**
 * Base type of the date game's Astro skin form (fragment_astro_clock_skin, ClockSettingsBinding): every view with an id,
 * plus the two bound variables.
 */
public abstract class MainFormBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never changes afterwards, so callers
     * can keep a reference for the binding's whole lifetime.
     */
    public final AppCompatButton confirmButton;
    public final Guideline guideline;
    public final AppCompatImageView bottomImage;
    public final AppCompatImageView fourthTopImage;
    public final AppCompatImageView thirdTopImage;
    public final AppCompatImageView fifthTopImage;
    public final AppCompatImageView secondTopImage;
    public final AppCompatImageView firstTopImage;
    public final AppCompatImageButton iconButton;
    public final AppCompatImageView astronomicalPickerImage;
    public final AppCompatImageView sunsetPickerImage;
    public final AppCompatImageView sunrisePickerImage;
    /**
     * Each of the three pickers has a matching image field above (astronomical, sunset, sunrise),
     * but this class makes no link between a picker and its image.
     */
    public final NumberPickerView astronomicalPicker;
    public final NumberPickerView sunsetPicker;
    public final NumberPickerView sunrisePicker;
    public final ProgressBar progressBar;
    public final TextView secondInfoText;
    public final TextView firstInfoText;
    public final TextView thirdInfoText;
    public final TextView fourthInfoText;
    public final TextView countText;
    public final TextView winningsText;
    public final TextView betAmountText;
    /**
     * Protected and with no setter in this class, so only a subclass can assign the view model.
     */
    protected BetFormViewModel viewModel;
    /**
     * Written only through the abstract setStateHolder, which a subclass implements, and read back
     * through getStateHolder.
     */
    protected ErrorPresentation stateHolder;

    /**
     * The constructor copies its arguments into the fields by position, so a caller must pass the
     * views in exactly this order. Two arguments of the same type that are swapped, such as
     * firstInfoText and secondInfoText, still compile and bind the wrong views.
     */
    protected MainFormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton confirmButton, Guideline guideline, AppCompatImageView bottomImage, AppCompatImageView fourthTopImage, AppCompatImageView thirdTopImage, AppCompatImageView fifthTopImage, AppCompatImageView secondTopImage, AppCompatImageView firstTopImage, AppCompatImageButton iconButton, AppCompatImageView astronomicalPickerImage, AppCompatImageView sunsetPickerImage, AppCompatImageView sunrisePickerImage, NumberPickerView astronomicalPicker, NumberPickerView sunsetPicker, NumberPickerView sunrisePicker, ProgressBar progressBar, TextView secondInfoText, TextView firstInfoText, TextView thirdInfoText, TextView fourthInfoText, TextView countText, TextView winningsText, TextView betAmountText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.guideline = guideline;
        this.bottomImage = bottomImage;
        this.fourthTopImage = fourthTopImage;
        this.thirdTopImage = thirdTopImage;
        this.fifthTopImage = fifthTopImage;
        this.secondTopImage = secondTopImage;
        this.firstTopImage = firstTopImage;
        this.iconButton = iconButton;
        this.astronomicalPickerImage = astronomicalPickerImage;
        this.sunsetPickerImage = sunsetPickerImage;
        this.sunrisePickerImage = sunrisePickerImage;
        this.astronomicalPicker = astronomicalPicker;
        this.sunsetPicker = sunsetPicker;
        this.sunrisePicker = sunrisePicker;
        this.progressBar = progressBar;
        this.secondInfoText = secondInfoText;
        this.firstInfoText = firstInfoText;
        this.thirdInfoText = thirdInfoText;
        this.fourthInfoText = fourthInfoText;
        this.countText = countText;
        this.winningsText = winningsText;
        this.betAmountText = betAmountText;
    }

    /**
     * Returns null until a subclass's setStateHolder has stored a value.
     */
    public ErrorPresentation getStateHolder() {
        return stateHolder;
    }

    public abstract void setStateHolder(ErrorPresentation stateHolder);
}
