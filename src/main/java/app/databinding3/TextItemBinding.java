/*
 * Binds a ConstraintLayout holding one TextView to a HowToGetPrizeExpandedItem. mapBindings fills
 * two slots: slot 0 is the root, found by tag, and slot 1 is the text view, found through the
 * layout id ViewIds.viewC. The item arrives under the variable id Spacing.SPACING_SMALL and is
 * only stored. It is never written to the text view here, and executeBindings merely zeroes the
 * dirty flags.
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
import items.HowToGetPrizeExpandedItem;

public class TextItemBinding extends TextBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final ConstraintLayout mboundView0;
   private long mDirtyFlags;

   static {
      // Slot 1 becomes the TextView passed to TextBinding as textView.
      sViewsWithIds.put(ViewIds.viewC, 1);
   }

   public TextItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[0];
      // Only the root's binding tag is cleared, because the text view was reached by id.
      this.mboundView0.setTag((Object)null);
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
         this.setViewState((HowToGetPrizeExpandedItem)variable);
         return true;
      } else {
         return false;
      }
   }

   public void setViewState(HowToGetPrizeExpandedItem viewState) {
      // No dirty bit or rebind follows this assignment.
      super.viewState = viewState;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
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
         // Bit 2 forces a pass. Until executeBindings runs, hasPendingBindings returns true.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
