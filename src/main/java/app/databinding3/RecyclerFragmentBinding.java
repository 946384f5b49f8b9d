/*
 * Binds a layout whose root is a RecyclerView to a HowToPlayViewModel. mapBindings collects that
 * single view by tag, and the private constructor clears the tag, stores the binding on the root
 * and schedules a first pass. The view model is accepted under the variable id
 * Spacing.SPACING_LARGE, not SPACING_SMALL, and is only stored. executeBindings writes nothing to
 * the list.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lottery.ui3.HowToPlayViewModel;
import app.lottery.ui3.Spacing;

public class RecyclerFragmentBinding extends RecyclerBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;

   public RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   private RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root RecyclerView, since one slot was requested and no ids were mapped.
      super(bindingComponent, root, 0, (RecyclerView)bindings[0]);
      this.mDirtyFlags = -1L;
      this.recyclerView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Any other variable id returns false, telling the caller this layout does not take it.
      if (Spacing.SPACING_LARGE == variableId) {
         this.setViewState((HowToPlayViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   public void setViewState(HowToPlayViewModel viewState) {
      // No dirty bit or rebind follows, so this call alone never makes hasPendingBindings return
      // true.
      this.viewState = viewState;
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
         // Bit 2 keeps hasPendingBindings true until the scheduled executeBindings zeroes the
         // flags.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
