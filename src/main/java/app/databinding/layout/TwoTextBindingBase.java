/*
 * Holds the label and content text views as public final fields for callers to fill; with no
 * variable declared, the subclass binds no data into them.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBindingBase extends ViewDataBinding {

  public final TextView labelText;

  public final TextView contentText;

  protected TwoTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.contentText = contentText;
  }

}
