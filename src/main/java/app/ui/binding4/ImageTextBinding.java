/*
 * Abstract base holding the icon, title, subtitle and divider views plus the
 * SuccessfulActionBoxItem view model; ImageLabelBinding supplies the views from its mapped array
 * and does the binding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;

import app.items.SuccessfulActionBoxItem;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final AppCompatImageView iconView;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView subtitleText;
  @NonNull
  public final View dividerView;
  // variables
  @Bindable
  protected SuccessfulActionBoxItem mViewModel;

  /**
   * Views are stored exactly as passed; the view model stays null until a subclass stores one.
   */
  protected ImageTextBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
    , final AppCompatImageView iconView
    , final android.widget.TextView titleText
    , final android.widget.TextView subtitleText
    , final View dividerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

}
