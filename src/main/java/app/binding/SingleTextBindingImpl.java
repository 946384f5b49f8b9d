/*
 * Binds one String variable to the root TextView. setText, or setVariable with the item id, stores
 * the string, sets dirty bit 0x1 and schedules a rebind. invalidateAll sets 0x2. executeBindings
 * copies the text into the view when either bit is set.
 */
package app.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation3.LayoutOffsets;

public class SingleTextBindingImpl extends SingleTextBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long dirtyFlags;

   public SingleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
      // One slot: the layout root is the TextView itself.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   private SingleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[0]);
      this.dirtyFlags = -1L;
      this.textView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Any other id returns false and leaves the text unchanged.
      if (LayoutOffsets.item != variableId) {
         return false;
      } else {
         this.setText((String)variable);
         return true;
      }
   }

   public void setText(String text) {
      this.text = text;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(LayoutOffsets.item);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String text = this.text;
      // Mask 3 covers both the setter bit and the invalidation bit. For example, after
      // invalidateAll the mask is 0x2, and the current text is written even when it is still null.
      if ((dirtyFlags & 3L) != 0L) {
         TextViewBindingAdapter.setText(this.textView, text);
      }

   }

   static {
      sIncludes = null;
      sViewsWithIds = null;
   }
}
