/*
 * Wires a card layout's root, icon and title views into the base fields and accepts a MenuItem,
 * but draws nothing from it. setMenuItem only stores the item; it sets no dirty bit and requests
 * no rebind. executeBindings just clears the pending flags. The only flag ever set is 0x2 from
 * invalidateAll, which keeps hasPendingBindings true until the next bind.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lottery.BR;
import app.lottery.ViewIds;
import app.menuitems.MenuItem;

public class ImageCardBinding extends ImageCardBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The icon and title are found by id at slots 1 and 2, and the root fills slot 0.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.menuItemIcon, 1);
    sViewsWithIds.put(ViewIds.menuItemTitle, 2);
  }

  private long dirtyFlags = -1;

  public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root goes to the base as its public constraintLayout field rather than being kept in a
    // private field.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
        if (BR.item == variableId) {
            setMenuItem((MenuItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuItem(MenuItem MenuItem) {
        this.mMenuItem = MenuItem;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to zero makes hasPendingBindings report false after the bind.
      this.dirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
