/*
 * Connects a ConstraintLayout with an icon, three texts and three guidelines to typed fields, and
 * binds no data. mapBindings fills eight slots: the root at 0 and the seven views found by id at 1
 * to 7. The constructor passes them in the base's parameter order, not in slot order. The single
 * dirty bit 0x1 only tracks whether a bind is pending, and executeBindings clears it without
 * changing any view.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lottery.ViewIds;

public class GuidelineBinding extends GuidelineBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * This maps each view id to its slot; the numbers must match the casts in the private
   * constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.iconImage, 1);
    sViewsWithIds.put(ViewIds.titleText, 2);
    sViewsWithIds.put(ViewIds.guidelineCenter, 3);
    sViewsWithIds.put(ViewIds.subtitleText, 4);
    sViewsWithIds.put(ViewIds.valueText, 5);
    sViewsWithIds.put(ViewIds.guidelineStart, 6);
    sViewsWithIds.put(ViewIds.guidelineEnd, 7);
  }

  private final ConstraintLayout constraintLayout;

  private long dirtyFlags = -1;

  public GuidelineBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private GuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base expects the end, center and start guidelines, then icon, subtitle, title and value,
    // so slots 7, 3 and 6 come first.
    super(bindingComponent, root, 0
        , (Guideline) bindings[7]
        , (Guideline) bindings[3]
        , (Guideline) bindings[6]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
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
      // There is nothing to apply, so only the pending bit is cleared and hasPendingBindings then
      // returns false.
      this.dirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
