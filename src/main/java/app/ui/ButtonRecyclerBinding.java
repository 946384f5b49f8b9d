/*
 * Abstract base for a layout binding that holds a retry button, a progress bar and a recycler
 * view, plus two bindable variables: a DrawOptionsViewModel and an ErrorPresentation list state. A
 * concrete subclass supplies the views from its mapped bindings and implements setListState.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.purchase.DrawOptionsViewModel;
import app.state.ErrorPresentation;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {

  protected DrawOptionsViewModel mListViewModel;
  protected ErrorPresentation mListState;
  @NonNull
  public final Button retryButton;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three views are final and set once here, after the ViewDataBinding constructor has taken
   * the root and the count of observable slots.
   */
  protected ButtonRecyclerBinding(Object bindingComponent, View root, int localFieldCount
      , Button retryButton
      , ProgressBar progressBar
      , RecyclerView recyclerView
      ) {
    super(bindingComponent, root, localFieldCount);
    this.retryButton = retryButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setListState(@Nullable ErrorPresentation Adapter);
}
