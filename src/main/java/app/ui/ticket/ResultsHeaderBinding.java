/*
 * Declares the abstract data-binding base for a layout with an action button, a list and a title.
 * It stores the views it is given as final fields and keeps the AddTicketViewModel variable for
 * the subclass to fill in.
 */
package app.ui.ticket;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.melbeto.AddTicketViewModel;

public abstract class ResultsHeaderBinding extends ViewDataBinding {

  public final AppCompatImageButton actionButton;

  public final RecyclerView listView;

  public final TextView titleView;

  /**
   * Written only by the subclass's setViewModel and null until then, so click handling checks it
   * before use.
   */
  protected AddTicketViewModel viewModel;

  protected ResultsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton actionButton, RecyclerView listView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.listView = listView;
    this.titleView = titleView;
  }
}
