/*
 * Binds a card layout whose root is a MaterialCardView holding an image and a caption. mapBindings
 * fills three slots: slot 0 is the root card, and the layout ids viewD and viewB land in slots 1
 * and 2. The private constructor hands slots 2 and 1 to ImageTextBinding as the image and the
 * caption. A HowToGetPrizeTabItem arrives under the variable id Spacing.SPACING_SMALL and is only
 * stored, so executeBindings merely clears the dirty flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.lottery.ui3.Spacing;
import app.lottery.ui3.ViewIds;
import items.HowToGetPrizeTabItem;

public class CardBinding extends ImageTextBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final MaterialCardView mboundView0;
   private long mDirtyFlags;

   static {
      // ViewIds.viewD lands in slot 1, which the constructor casts to the caption TextView.
      sViewsWithIds.put(ViewIds.viewD, 1);
      // ViewIds.viewB lands in slot 2, which is cast to the ImageView.
      sViewsWithIds.put(ViewIds.viewB, 2);
   }

   public CardBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[2], (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (MaterialCardView)bindings[0];
      // The root card's tag is cleared once mapBindings has located it. The image and caption are
      // reached through their ids.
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
         this.setViewState((HowToGetPrizeTabItem)variable);
         return true;
      } else {
         return false;
      }
   }

   public void setViewState(HowToGetPrizeTabItem viewState) {
      // Writes the inherited field without setting a dirty bit or requesting a rebind, so the
      // views stay as they are.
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
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
