/*
 * Holds the view references for a layout with a title block, a seek bar and its value text, a
 * list, upper and lower button groups with message texts and progress bars, and two dividers. The
 * subclass finds the views and passes them to the constructor, which stores each one in a final
 * field that callers use directly. The protected viewModel variable is set by the subclass setter,
 * and MiniRentaBindingImpl reads it in no binding step.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import animation.MiniRentaGenerator;
import cz.garrimex.loterie.selbelor.predefinedbet.melvedor.minirenta.seekbar.HeatSeekBarCompose;

public abstract class MiniRentaBinding extends ViewDataBinding {
   public final Button decreaseButton;
   public final Button upperSecondaryButton;
   public final Button lowerPrimaryButton;
   public final Button lowerSecondaryButton;
   public final ProgressBar progressBar;
   public final ProgressBar lowerProgressBar;
   public final RecyclerView recyclerView;
   public final HeatSeekBarCompose seekBar;
   public final TextView valueText;
   public final TextView subtitleText;
   public final TextView captionText;
   public final TextView titleText;
   public final TextView upperMessageText;
   public final TextView lowerMessageText;
   public final View lowerDivider;
   public final View upperDivider;
   /**
    * No getter is declared, so only subclasses can reach the value.
    */
   protected MiniRentaGenerator viewModel;

   /**
    * The parameter order matches the slot casts in MiniRentaBindingImpl. Reordering the parameters
    * means changing those casts as well.
    */
   protected MiniRentaBinding(Object _bindingComponent, View _root, int _localFieldCount, Button decreaseButton, Button upperSecondaryButton, Button lowerPrimaryButton, Button lowerSecondaryButton, ProgressBar progressBar, ProgressBar lowerProgressBar, RecyclerView recyclerView, HeatSeekBarCompose seekBar, TextView valueText, TextView subtitleText, TextView captionText, TextView titleText, TextView upperMessageText, TextView lowerMessageText, View lowerDivider, View upperDivider) {
      super(_bindingComponent, _root, _localFieldCount);
      this.decreaseButton = decreaseButton;
      this.upperSecondaryButton = upperSecondaryButton;
      this.lowerPrimaryButton = lowerPrimaryButton;
      this.lowerSecondaryButton = lowerSecondaryButton;
      this.progressBar = progressBar;
      this.lowerProgressBar = lowerProgressBar;
      this.recyclerView = recyclerView;
      this.seekBar = seekBar;
      this.valueText = valueText;
      this.subtitleText = subtitleText;
      this.captionText = captionText;
      this.titleText = titleText;
      this.upperMessageText = upperMessageText;
      this.lowerMessageText = lowerMessageText;
      this.lowerDivider = lowerDivider;
      this.upperDivider = upperDivider;
   }
}
