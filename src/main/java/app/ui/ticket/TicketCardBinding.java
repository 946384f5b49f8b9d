/*
 * Declares the abstract binding base for a card layout with an image. It holds the card view, the
 * image view and the LotteryAddItem bound to them; the subclass supplies the views and sets the
 * item.
 */
package app.ui.ticket;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lottery.add.LotteryAddItem;

public abstract class TicketCardBinding extends ViewDataBinding {

  public final MaterialCardView cardView;

  public final ImageView imageView;

  protected LotteryAddItem viewModel;

  protected TicketCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
  }
}
