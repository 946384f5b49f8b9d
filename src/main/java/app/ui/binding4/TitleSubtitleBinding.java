/*
 * Abstract base holding two text views and a TotalPriceItem view model; a concrete subclass maps
 * the views and does the binding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import app.comparison.TotalPriceItem;

public abstract class TitleSubtitleBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.TextView firstText;
  @NonNull
  public final android.widget.TextView secondText;
  // variables
  @Bindable
  protected TotalPriceItem mViewModel;

  /**
   * Views are stored as passed; the view model stays null until a subclass stores one.
   */
  protected TitleSubtitleBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
    , final android.widget.TextView firstText
    , final android.widget.TextView secondText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

}
