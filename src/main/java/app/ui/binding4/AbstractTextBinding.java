/*
 * Declares a binding with one TextView, fixed at construction, and a bindable ErrorItem variable;
 * it declares no setter for mViewModel.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ticket.items.ErrorItem;

public abstract class AbstractTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected ErrorItem mViewModel;

  protected AbstractTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
