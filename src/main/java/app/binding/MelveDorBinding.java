/*
 * Declares the view handles and the two bound variables for a bet form screen: three number
 * pickers with their images, header images, a bet and a close button, stake and duration texts, a
 * loading bar and an error text. A subclass finds the views in the inflated layout and passes them
 * to the constructor, which stores each one once in a final field. The two protected variables,
 * the form view model and the error presentation, are filled by the subclass setters and read when
 * bindings run. Only the error presentation has a public getter here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.astro2.BetFormViewModel;
import app.state.ErrorPresentation;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;

public abstract class MelveDorBinding extends ViewDataBinding {
   public final AppCompatButton betButton;
   public final Guideline guideline;
   public final ImageButton closeButton;
   public final ImageView drawsImage;
   public final ImageView monthImage;
   public final ImageView yearImage;
   public final ImageView headerBackgroundImage;
   public final ImageView headerImage;
   public final NumberPickerView pickerDraws;
   public final NumberPickerView pickerMonth;
   public final NumberPickerView pickerYear;
   public final ProgressBar loadingBar;
   public final TextView errorText;
   public final TextView durationView;
   public final TextView durationAmountView;
   public final TextView stakeAmountView;
   /**
    * Filled only through the subclass setViewModel; this class has no getter for it, so outside
    * code cannot read it back.
    */
   protected BetFormViewModel viewModel;
   protected ErrorPresentation data;

   /**
    * The constructor only stores references. _localFieldCount tells the ViewDataBinding base how
    * many observable slots the subclass will register.
    */
   protected MelveDorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton betButton, Guideline guideline, ImageButton closeButton, ImageView drawsImage, ImageView monthImage, ImageView yearImage, ImageView headerBackgroundImage, ImageView headerImage, NumberPickerView pickerDraws, NumberPickerView pickerMonth, NumberPickerView pickerYear, ProgressBar loadingBar, TextView errorText, TextView durationView, TextView durationAmountView, TextView stakeAmountView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.betButton = betButton;
      this.guideline = guideline;
      this.closeButton = closeButton;
      this.drawsImage = drawsImage;
      this.monthImage = monthImage;
      this.yearImage = yearImage;
      this.headerBackgroundImage = headerBackgroundImage;
      this.headerImage = headerImage;
      this.pickerDraws = pickerDraws;
      this.pickerMonth = pickerMonth;
      this.pickerYear = pickerYear;
      this.loadingBar = loadingBar;
      this.errorText = errorText;
      this.durationView = durationView;
      this.durationAmountView = durationAmountView;
      this.stakeAmountView = stakeAmountView;
   }

   public ErrorPresentation getData() {
      return this.data;
   }

   /**
    * MelveDorBindingImpl stores the value in data, sets its dirty bit and schedules a rebind, so
    * the new value reaches the error layout on the next pass.
    */
   public abstract void setData(ErrorPresentation data);
}
