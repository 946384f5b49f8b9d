/*
 * Abstract base holding the card view, two text views and the NormalBoardItem view model for a
 * card layout; CardBinding2 fills these from its mapped array.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.google.android.material.card.MaterialCardView;

import app.ticket.items.NormalBoardItem;

/**
 * Subclasses own all dirty-bit handling; mViewModel is written by their setters and may be null.
 */
public abstract class CardTextBinding2 extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final android.widget.TextView primaryText;
  @NonNull
  public final android.widget.TextView secondaryText;
  // variables
  @Bindable
  protected NormalBoardItem mViewModel;

  protected CardTextBinding2(final Object _bindingComponent, final View _root, final int _localFieldCount
    , final MaterialCardView cardView
    , final android.widget.TextView primaryText
    , final android.widget.TextView secondaryText
  ) {
    // Each view is stored as given, so the argument order decides which mapped view becomes which
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

}
