/*
 * Abstract base for a card layout with two image buttons, a title and a subtitle. It stores only
 * the views handed to its constructor and a NormalBoardItem view model. A subclass maps the views
 * and owns the binding logic.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import app.ticket.items.NormalBoardItem;

public abstract class DualButtonCardBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton leftButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton rightButton;
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView subtitleText;
  // variables
  @Bindable
  protected NormalBoardItem mViewModel;

  protected DualButtonCardBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
    , final androidx.appcompat.widget.AppCompatImageButton leftButton
    , final androidx.appcompat.widget.AppCompatImageButton rightButton
    , final com.google.android.material.card.MaterialCardView cardView
    , final android.widget.TextView titleText
    , final android.widget.TextView subtitleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
