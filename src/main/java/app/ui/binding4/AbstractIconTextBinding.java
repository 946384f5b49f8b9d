/*
 * Base binding for a card with an icon, a title and a subtitle; the subclass constructor hands in
 * the three views, which stay fixed, and its setter stores the NameItem that its bindings render.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ticket.items.NameItem;

public abstract class AbstractIconTextBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Bindable, so a subclass setter can announce a change to it with notifyPropertyChanged.
   */
  @Bindable
  protected NameItem item;

  protected AbstractIconTextBinding(Object object, View view, int localFieldCount,
      AppCompatImageView iconView, TextView titleView, TextView subtitleView) {
    super(object, view, localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
