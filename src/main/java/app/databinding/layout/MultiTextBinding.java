/*
 * Resolves a header, date and result text plus a divider view by id and hands them to the base
 * fields, keeping the root ConstraintLayout privately. A PreviousDraw can be supplied under
 * BR.item, but setPreviousDraw only stores it: it sets no dirty bit and requests no rebind.
 * executeBindings merely clears the flags, so none of the four views is filled from the
 * PreviousDraw.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lottery.BR;
import app.lottery.ViewIds;
import app.links.PreviousDraw;

public class MultiTextBinding extends MultiTextBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 are filled by id, and slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.headerText, 1);
    sViewsWithIds.put(ViewIds.dividerView, 2);
    sViewsWithIds.put(ViewIds.dateText, 3);
    sViewsWithIds.put(ViewIds.resultText, 4);
  }

  private final ConstraintLayout constraintLayout;

  private long dirtyFlags = -1;

  public MultiTextBinding(DataBindingComponent bindingComponent, View root) {
    // There are 5 slots: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MultiTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base expects header, date, result, divider, so slot 2 is passed last.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[2]
        );
    this.constraintLayout = (ConstraintLayout) bindings[0];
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
            // A value of any other type under BR.item throws ClassCastException at this cast.
            setPreviousDraw((PreviousDraw) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPreviousDraw(PreviousDraw PreviousDraw) {
        this.mPreviousDraw = PreviousDraw;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind, after which hasPendingBindings returns false.
      this.dirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
