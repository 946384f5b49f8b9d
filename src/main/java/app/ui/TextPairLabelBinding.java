/*
 * Abstract base for a binding with two text views, set once in the constructor, and a protected
 * PriceBoosterItem variable left for a subclass to store and bind.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.board.items.PriceBoosterItem;

public abstract class TextPairLabelBinding extends ViewDataBinding {

  protected PriceBoosterItem mLabelViewModel;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;

  protected TextPairLabelBinding(Object bindingComponent, View root, int localFieldCount
      , TextView firstText
      , TextView secondText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
