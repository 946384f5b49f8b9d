/*
 * Abstract base for a layout with a nested header binding above a RecyclerView, with an
 * ErrorPresentation item and a SyndicateFlowViewModel as inputs. It stores the views only;
 * subclasses implement setItem and the binding work.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ErrorPresentation;
import syndicate.flow.SyndicateFlowViewModel;

public abstract class ListFooterBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final AbstractCardBinding header;
  @NonNull
  public final RecyclerView recyclerView;
  // variables
  @Bindable
  protected ErrorPresentation mItem;
  @Bindable
  protected SyndicateFlowViewModel mViewModel;

  /**
   * The header is a binding object rather than a view, so its pending work is tracked apart from
   * this binding's.
   */
  protected ListFooterBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
    , final AbstractCardBinding header
    , final RecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
  }
  public abstract void setItem(@Nullable ErrorPresentation Item);

}
