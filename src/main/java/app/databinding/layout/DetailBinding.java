/*
 * Renders a NumberSelection as text in a TextView inside a FrameLayout. setNumberSelection stores
 * the selection, marks bit 0x1, notifies BR.item and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings takes and clears the flags, and when either bit is set it writes
 * numberSelection.toText() to the view.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lottery.BR;
import app.lottery.NumberSelection;

public class DetailBinding extends ViewBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view here is looked up by id, so both slots come from the layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final FrameLayout frameLayout;

  private long dirtyFlags = -1;

  public DetailBinding(DataBindingComponent bindingComponent, View root) {
    // There are 2 slots: 0 is the root FrameLayout and 1 is the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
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
        // A selection is accepted under BR.item; any other id is reported as unset by returning
        // false.
        if (BR.item == variableId) {
            setNumberSelection((NumberSelection) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNumberSelection(NumberSelection NumberSelection) {
        this.mNumberSelection = NumberSelection;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost when a
            // selection arrives before the first bind.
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
    NumberSelection numberSelection = mNumberSelection;
    java.lang.String text = null;

    // Mask 0x3 recomputes the text for a new selection (0x1) or a full invalidation (0x2). For
    // example, the constructor's 0x2 gives 0x2 & 0x3 = 0x2, so the first bind sets the text.
    if ((dirtyFlags & 0x3L) != 0) {



                // Without a selection the text stays null and the view is cleared.
                if (numberSelection != null) {
                    // read number to text
                    text = numberSelection.toText();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
