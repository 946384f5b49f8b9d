/*
 * Abstract base for a binding with two text views and a TicketPriceItem variable.
 * CardAmountBinding extends it, storing the item in mAmountData and binding its price to
 * secondText.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.board.items.TicketPriceItem;

public abstract class TextPairBinding3 extends ViewDataBinding {

  protected TicketPriceItem mAmountData;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;

  protected TextPairBinding3(Object bindingComponent, View root, int localFieldCount
      , TextView firstText
      , TextView secondText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
