/*
 * Gives callers the header, date and result texts and the divider as public final fields, plus the
 * PreviousDraw slot that the subclass writes. The divider is typed as a plain View, so only View
 * methods are available on it without a cast.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.links.PreviousDraw;

public abstract class MultiTextBindingBase extends ViewDataBinding {

  public final TextView headerText;

  public final TextView dateText;

  public final TextView resultText;

  public final View dividerView;

  protected PreviousDraw mPreviousDraw;

  protected MultiTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView dateText, TextView resultText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.dateText = dateText;
    this.resultText = resultText;
    this.dividerView = dividerView;
  }

}
