/*
 * Binds the layout to a FilterTicketsViewModel by sending three button clicks to it: the close
 * button calls requestClose, the primary button calls clearFilters and the secondary button calls
 * applyFilters. Each button has its own ClickDispatcher carrying a source id, and onItemClick
 * switches on that id. Listeners are attached in executeBindings only when dirty bit 2 is set,
 * which invalidateAll does from the constructor. setViewModel sets only bit 1, so swapping the
 * view model leaves the listeners in place, and each click uses the current field.
 */
package app.ui.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickDispatcher;
import app.filter.ui.FilterTicketsViewModel;
import product.BindingVariables;
import product.ViewIdConstants;

public class TicketActionsBindingImpl extends TicketActionsBinding implements ClickDispatcher.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 4 and 5 are the title and the item list, mapped by id only because no expression binds
   * them.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views that have ids but no binding expressions, mapped to their binding index
  static {
    sViewsWithIds.put(ViewIdConstants.titleView, 4);
    sViewsWithIds.put(ViewIdConstants.itemList, 5);
  }

  private long dirtyFlags;

  private final NestedScrollView scrollView;

  private final View.OnClickListener clickListener3;

  private final View.OnClickListener clickListener1;

  private final View.OnClickListener clickListener2;

  public TicketActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills six slots: 0 is the scroll root, 1 the close button, 2 primary, 3
    // secondary, 4 title and 5 item list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TicketActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[3], (AppCompatImageButton) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[4]);
    // -1 marks every bit dirty until invalidateAll below narrows it to 2.
    this.dirtyFlags = -1;
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.closeButton.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    // Ids 1 to 3 must match the cases in onItemClick; each field's number is its source id, not
    // its place in the layout.
    this.clickListener3 = new ClickDispatcher(this, 3);
    this.clickListener1 = new ClickDispatcher(this, 1);
    this.clickListener2 = new ClickDispatcher(this, 2);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing here triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false, so the caller knows the variable was not taken.
    if (BindingVariables.viewModel == variableId) {
      setViewModel((FilterTicketsViewModel) variable);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(FilterTicketsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
            // An id outside 1 to 3 matches no case and does nothing.
            switch(sourceId) {
        case 1: {
            // Copying to a local makes the null check and the call use the same instance.
            final FilterTicketsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
            viewModel.requestClose();
            }
            break;
        }

        case 2: {
            final FilterTicketsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
            viewModel.clearFilters();
            }
            break;
        }

        case 3: {
            final FilterTicketsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
            viewModel.applyFilters();
            }
            break;
        }

      }

  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set during binding carry over to the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: after the constructor dirtyFlags is 2, and 2 & 2 is nonzero, so the listeners
    // attach; after only setViewModel it is 1, and 1 & 2 is 0, so nothing is reattached.
    if ((dirtyFlags & 0x2L) != 0) {
            // The primary button gets source id 2 (clearFilters) and the secondary button id 3
            // (applyFilters).
            this.primaryButton.setOnClickListener(this.clickListener2);
            this.secondaryButton.setOnClickListener(this.clickListener3);
            this.closeButton.setOnClickListener(this.clickListener1);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending, including bit 1, which executeBindings does not act on.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment drops a pending bit 1, which has no effect in executeBindings.
      dirtyFlags = 2;
    }
    requestRebind();
  }
}
