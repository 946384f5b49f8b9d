/*
 * Binds a HowToGetPrizeTitleItem to a ConstraintLayout row whose one bound child is a TextView,
 * and colours that text by the item's lottery tag. mapBindings finds both views by binding tag,
 * with no id map. setItemState stores the item in StateBinding.state, sets dirty bit 1, notifies
 * listeners and requests a rebind. executeBindings then reads the tag and passes it to
 * TextViewBindingsKt.setLotteryTextColor.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextViewBindingsKt;
import app.lottery.ui3.Spacing;
import cz.garrimex.loterie.lottery.LotteryTag;
import items.HowToGetPrizeTitleItem;

public class LotteryItemBinding extends StateBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;
   /**
    * StateBinding declares no view fields, so this TextView is reachable only inside this class.
    */
   private final TextView tagView;

   public LotteryItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private LotteryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      // Slot 1 is the tagged TextView. Its tag is cleared after lookup like the root's.
      this.tagView = (TextView)bindings[1];
      this.tagView.setTag((Object)null);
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
         this.setItemState((HowToGetPrizeTitleItem)variable);
         return true;
      } else {
         return false;
      }
   }

   public void setItemState(HowToGetPrizeTitleItem item) {
      // Goes into the inherited field that executeBindings reads back.
      super.state = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(Spacing.SPACING_SMALL);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Flags are read and reset together under the lock, so a change made while binding sets a
         // new bit for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      HowToGetPrizeTitleItem item = this.state;
      LotteryTag lotteryTag = null;
      // With a null item, lotteryTag stays null.
      if ((dirtyFlags & 3L) != 0L && item != null) {
         lotteryTag = item.getLotteryTag();
      }

      if ((dirtyFlags & 3L) != 0L) {
         // This is still called when the tag is null, so after invalidateAll the text colour is
         // always reapplied.
         TextViewBindingsKt.setLotteryTextColor(this.tagView, lotteryTag);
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
