/*
 * Abstract base holding two text views and a SyndicateIdItem view model; CardTitleBinding passes
 * its id-mapped title view as firstText and binds the id into secondText.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import app.comparison.SyndicateIdItem;

public abstract class TwoTextBinding2 extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.TextView firstText;
  @NonNull
  public final android.widget.TextView secondText;
  // variables
  @Bindable
  protected SyndicateIdItem mViewModel;

  /**
   * The view model is set by CardTitleBinding.setViewModel and read in its executeBindings.
   */
  protected TwoTextBinding2(final Object _bindingComponent, final View _root, final int _localFieldCount
    , final android.widget.TextView firstText
    , final android.widget.TextView secondText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

}
