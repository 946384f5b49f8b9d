/*
 * Shows an Integer as text in a TextView inside a ConstraintLayout. setValue stores the number,
 * marks bit 0x1, notifies BR.item and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags, and when either bit is set it writes
 * value.toString() to the view, or null when no value is held, which clears it.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lottery.BR;

public class IntegerBinding extends IntegerBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout constraintLayout;

  private long dirtyFlags = -1;

  public IntegerBinding(DataBindingComponent bindingComponent, View root) {
    // There are 2 slots, both found through binding tags because no id map exists: 0 is the root
    // and 1 is the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private IntegerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.textView.setTag(null);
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
            // The cast accepts an Integer or null under BR.item; a value of any other type throws
            // ClassCastException.
            setValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setValue(Integer Value) {
        this.mValue = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Integer value = mValue;
    java.lang.String stringValueOfValue = null;

    // For example, setValue(7) sets 0x1, so 0x1 & 0x3 is nonzero and the view shows "7"; the first
    // bind after construction passes through 0x2 instead.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null value skips toString, so the text becomes null rather than the word
                // "null".
                if (value != null) {
                    // read value.toString()
                    stringValueOfValue = value.toString();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, stringValueOfValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
