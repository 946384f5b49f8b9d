/*
 * Abstract base for a layout with four text views and two divider views, typed with a
 * SystemBoardItem view model. It keeps the final view references and the model field, and a
 * concrete subclass maps the views and performs the binding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import app.items.SystemBoardItem;

public abstract class FourTextBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.TextView labelText;
  @NonNull
  public final android.widget.TextView valueText;
  @NonNull
  public final android.widget.TextView captionText;
  @NonNull
  public final android.widget.TextView footerText;
  @NonNull
  public final View topDivider;
  @NonNull
  public final View bottomDivider;
  // variables
  @Bindable
  protected SystemBoardItem mViewModel;

  /**
   * Arguments are stored in the same order as the fields; the view model stays null until a
   * subclass stores one.
   */
  protected FourTextBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
    , final android.widget.TextView labelText
    , final android.widget.TextView valueText
    , final android.widget.TextView captionText
    , final android.widget.TextView footerText
    , final View topDivider
    , final View bottomDivider
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

}
