/*
 * Abstract data-binding holder for a layout with two buttons and an image view, plus a
 * BonusViewModel slot that a concrete subclass fills. The constructor passes the first three
 * arguments to ViewDataBinding and only stores the views it receives.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.bonus.BonusViewModel;

public abstract class ButtonImageBinding extends ViewDataBinding {

  /**
   * Left null until a subclass setter assigns it.
   */
  protected BonusViewModel viewModel;

  public final Button buttonPrimary;
  public final Button buttonSecondary;
  public final AppCompatImageView imageView;

  protected ButtonImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPrimary, Button buttonSecondary, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.imageView = imageView;
  }
}
