/*
 * Holds the text view and the NumberSelection that DetailBinding turns into text; the selection is
 * null until set, and a null selection leaves the view empty.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lottery.NumberSelection;

public abstract class ViewBindingBase extends ViewDataBinding {

  public final TextView textView;

  protected NumberSelection mNumberSelection;

  protected ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

}
