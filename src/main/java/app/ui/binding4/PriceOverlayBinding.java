/*
 * Binding for an overlay layout whose only view is its ConstraintLayout root. It accepts a
 * redirection view model through setVariable or setOverlayItem and keeps it in the inherited
 * field, but executeBindings writes nothing to any view; a binding pass only resets the dirty
 * flags.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import syndicate.redirection.CylalixRedirectionViewModel;

public class PriceOverlayBinding extends AbstractOverlayBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray includeIds = null;

  /**
   * Starts at -1 with every bit set, so the binding reports pending work until the first
   * executeBindings clears it.
   */
  @SuppressWarnings({"UnusedDeclaration"})
  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout rootLayout;

  public PriceOverlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for one slot, index 0, which receives the root layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, includeIds));
  }

  private PriceOverlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0);
    rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tag that mapBindings used to locate this view.
    rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit used here; any non-zero value makes hasPendingBindings return true.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setOverlayItem((CylalixRedirectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOverlayItem(@Nullable CylalixRedirectionViewModel overlayItem) {
    // Only stores the model; it sets no dirty bit and requests no rebind.
    this.overlayItem = overlayItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
