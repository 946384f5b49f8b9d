/*
 * Binds a layout made of a single Button that is also the root. The public constructor has
 * mapBindings collect that one tagged view and passes it to the private constructor, which clears
 * the tag, stores the binding on the root and schedules a first pass. A GamePlansItem set through
 * setVariable is only stored. No expression reads it, so executeBindings just zeroes the dirty
 * flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lottery.ui3.Spacing;
import items.GamePlansItem;

public class ButtonItemBinding extends ButtonBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;

   public ButtonItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   private ButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root Button, because mapBindings was asked for exactly one view and given no
      // id map.
      super(bindingComponent, root, 0, (Button)bindings[0]);
      this.mDirtyFlags = -1L;
      this.button.setTag((Object)null);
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
         this.setViewState((GamePlansItem)variable);
         return true;
      } else {
         return false;
      }
   }

   public void setViewState(GamePlansItem viewState) {
      // No dirty bit is set and no rebind is requested, so the Button is not touched by this call.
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
         // Bit 2 marks a full pass. hasPendingBindings reports true until executeBindings resets
         // the flags to zero.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
