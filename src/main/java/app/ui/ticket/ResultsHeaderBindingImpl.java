/*
 * Binds the header layout to an AddTicketViewModel so that tapping the action button calls dismiss
 * on it. The constructor maps the views from the root, wraps this object in a ClickDispatcher and
 * calls invalidateAll, which sets dirty bit 2; executeBindings then attaches the listener.
 * setViewModel sets only bit 1, and executeBindings ignores that bit, so changing the view model
 * keeps the same listener, and each click reads whatever viewModel holds at that moment.
 * dirtyFlags is read and written only inside synchronized(this).
 */
package app.ui.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickDispatcher;
import app.melbeto.AddTicketViewModel;
import product.BindingVariables;
import product.ViewIdConstants;

public class ResultsHeaderBindingImpl extends ResultsHeaderBinding implements ClickDispatcher.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views that have ids but no binding expressions, mapped to their binding index
  static {
    sViewsWithIds.put(ViewIdConstants.titleView, 2);
    sViewsWithIds.put(ViewIdConstants.listView, 3);
  }

  private long dirtyFlags;

  private final NestedScrollView scrollView;

  private final View.OnClickListener clickListener;

  public ResultsHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills four slots: 0 is the scroll root, 1 the action button, 2 the title and 3
    // the list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ResultsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
    // -1 marks every bit dirty until invalidateAll below narrows it to 2.
    this.dirtyFlags = -1;
    this.actionButton.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to onItemClick, which has only one action and so ignores the id.
    this.clickListener = new ClickDispatcher(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is nothing to react to
    // here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false, which tells the caller that this binding did not take
    // the variable.
    if (BindingVariables.viewModel == variableId) {
      setViewModel((AddTicketViewModel) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(AddTicketViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
            // Copying the field to a local makes the null check and the dismiss call see the same
            // instance.
            final AddTicketViewModel viewModel = this.viewModel;
            if (viewModel != null) {
            viewModel.dismiss();
            }

  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set while binding runs stay for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only invalidateAll sets bit 2, so the listener is attached on the first pass and after each
    // full invalidation, not when the view model changes.
    if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment replaces a pending bit 1, which executeBindings does not act on anyway.
      dirtyFlags = 2;
    }
    requestRebind();
  }
}
