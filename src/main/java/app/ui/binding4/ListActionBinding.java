/*
 * Abstract base for a list screen with a button, a progress bar and a RecyclerView, holding two
 * bindable inputs: an ErrorPresentation item and a SyndicateViewModel. Subclasses such as
 * ListWithErrorBinding implement setItem and store mItem there, because getItem only returns that
 * field.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ErrorPresentation;
import flow.drawtype.SyndicateViewModel;

public abstract class ListActionBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final Button button;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final RecyclerView recyclerView;
  @Bindable
  protected ErrorPresentation mItem;
  @Bindable
  protected SyndicateViewModel mViewModel;

  protected ListActionBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
    , final Button button
    , final android.widget.ProgressBar progressBar
    , final RecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
  public abstract void setItem(@Nullable ErrorPresentation Item);

  @Nullable
  public ErrorPresentation getItem() {
    // Returns null until setItem has stored a value.
    return mItem;
  }

}
