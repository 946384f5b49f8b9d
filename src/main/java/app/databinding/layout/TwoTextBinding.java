/*
 * Resolves a label and a content text by id inside a ConstraintLayout and exposes them through the
 * base, binding no data at all. The one dirty bit, 0x1, is set by invalidateAll in the constructor
 * and cleared by executeBindings, which touches no view. The bit only makes hasPendingBindings
 * true between those two calls.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lottery.ViewIds;

public class TwoTextBinding extends TwoTextBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The label is at slot 1 and the content at slot 2; both casts in the constructor rely on
    // these numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.labelText, 1);
    sViewsWithIds.put(ViewIds.contentText, 2);
  }

  private final ConstraintLayout constraintLayout;

  private long dirtyFlags = -1;

  public TwoTextBinding(DataBindingComponent bindingComponent, View root) {
    // There are 3 slots: the root plus the two mapped texts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
        return variableSet;
    }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to draw, so clearing the bit is all the bind does.
      this.dirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
