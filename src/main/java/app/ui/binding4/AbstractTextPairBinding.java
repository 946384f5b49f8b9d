/*
 * Declares a binding with a title and a subtitle TextView, both fixed at construction, and a
 * bindable PriceItem variable. Unlike the card and list bases, it declares no abstract setter for
 * that variable.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ticket.items.PriceItem;

public abstract class AbstractTextPairBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected PriceItem mViewModel;

  protected AbstractTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
