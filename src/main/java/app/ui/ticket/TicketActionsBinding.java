/*
 * Declares the abstract data-binding base for a layout with two buttons, a close image button, an
 * item list and a title, plus the FilterTicketsViewModel that the buttons act on. The subclass
 * passes the views to the constructor, which stores them as final fields, so they stay fixed for
 * the life of the binding.
 */
package app.ui.ticket;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.ui.FilterTicketsViewModel;

public abstract class TicketActionsBinding extends ViewDataBinding {

  public final Button primaryButton;

  public final Button secondaryButton;

  public final AppCompatImageButton closeButton;

  public final RecyclerView itemList;

  public final TextView titleView;

  /**
   * Set only by the subclass's setViewModel; while it is null, click handling skips the call.
   */
  protected FilterTicketsViewModel viewModel;

  protected TicketActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, AppCompatImageButton closeButton,
      RecyclerView itemList, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.closeButton = closeButton;
    this.itemList = itemList;
    this.titleView = titleView;
  }
}
