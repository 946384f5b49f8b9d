/*
 * Base binding for a list screen that holds a share control and a price overlay as nested binding
 * objects, plus a progress bar, a recycler, a scroll container and an empty text, all supplied by
 * the subclass constructor. Two bindable inputs drive it: an ErrorPresentation and a
 * TypeAndShareViewModel.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ErrorPresentation;
import app.syndicate4.TypeAndShareViewModel;

public abstract class AbstractTicketListBinding extends ViewDataBinding {

  @NonNull
  public final AbstractCardBinding shareControl;

  @NonNull
  public final PriceOverlayViewModel priceOverlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView emptyText;

  /**
   * Set through the abstract setViewState, so callers holding only this base type can update it.
   */
  @Bindable
  protected ErrorPresentation viewState;

  /**
   * Has no abstract setter here, so a caller must use the concrete subclass's setter or
   * setVariable.
   */
  @Bindable
  protected TypeAndShareViewModel listViewModel;

  protected AbstractTicketListBinding(Object object, View view, int localFieldCount,
      AbstractCardBinding shareControl, PriceOverlayViewModel priceOverlay,
      ProgressBar progressBar, RecyclerView recyclerView, NestedScrollView nestedScrollView,
      TextView emptyText) {
    super(object, view, localFieldCount);
    this.shareControl = shareControl;
    this.priceOverlay = priceOverlay;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = nestedScrollView;
    this.emptyText = emptyText;
  }

  public abstract void setViewState(@Nullable ErrorPresentation viewState);
}
