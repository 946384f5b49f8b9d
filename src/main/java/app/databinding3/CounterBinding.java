/*
 * Binds a StepItem to a row of three TextViews inside a ConstraintLayout and writes the step's
 * position into subtitleView. setViewState stores the item, sets dirty bit 1, notifies property
 * listeners and asks for a rebind, while invalidateAll sets bit 2. executeBindings takes and
 * clears the flags under the lock. If either bit is set, it turns the item's index into text and
 * sets it on subtitleView. Title and value views are exposed but never written here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lottery.ui3.Spacing;
import app.lottery.ui3.ViewIds;
import items.StepItem;

public class CounterBinding extends ThreeTextBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;

   static {
      // Layout id viewF fills slot 2, which becomes valueView. viewE fills slot 3, which becomes
      // titleView.
      sViewsWithIds.put(ViewIds.viewF, 2);
      sViewsWithIds.put(ViewIds.viewE, 3);
   }

   public CounterBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private CounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order differs from parameter order: slot 0 is the root layout, slot 3 the title, slot
      // 1 the subtitle and slot 2 the value.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      // Root and subtitle are not in the id map, so mapBindings found them by binding tag and
      // their tags are cleared here.
      this.subtitleView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (Spacing.SPACING_SMALL == variableId) {
         this.setViewState((StepItem)variable);
         return true;
      } else {
         return false;
      }
   }

   public void setViewState(StepItem viewState) {
      super.viewState = viewState;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // Listeners registered on this binding hear about the change before the rebind is scheduled.
      this.notifyPropertyChanged(Spacing.SPACING_SMALL);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Flags are copied and zeroed inside the lock, so a setViewState that arrives during the
         // bind marks a fresh pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      StepItem step = this.viewState;
      String stepNumber = null;
      if ((dirtyFlags & 3L) != 0L) {
         int index;
         // A null step counts as index 0, so the subtitle reads "1". An index of 4 gives "5".
         if (step != null) {
            index = step.getIndex();
         } else {
            index = 0;
         }

         // Steps are shown 1-based.
         stepNumber = String.valueOf(index + 1);
      }

      // Mask 3 covers bit 1 from setViewState and bit 2 from invalidateAll.
      if ((dirtyFlags & 3L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, stepNumber);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
