/*
 * Holds the text view and the Integer that the subclass writes into it; mValue stays null until
 * setValue runs, so the first bind sets null text.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IntegerBindingBase extends ViewDataBinding {

  public final TextView textView;

  protected Integer mValue;

  protected IntegerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

}
