/*
 * Binds the mini renta layout with no observed values. mapBindings finds the views by id and puts
 * them in 17 slots, which go to the base class. The only variable, the generator, is just stored.
 * The local field count is 0 and onFieldChange ignores every change, so this binding observes
 * nothing, and executeBindings only clears the dirty mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import animation.MiniRentaGenerator;
import app.navigation3.LayoutOffsets;
import app.navigation3.ViewIds;
import cz.garrimex.loterie.selbelor.predefinedbet.melvedor.minirenta.seekbar.HeatSeekBarCompose;

public class MiniRentaBindingImpl extends MiniRentaBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   public MiniRentaBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 17 slots: slot 0 is the root ConstraintLayout, and slots 1 to 16 come from sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
   }

   private MiniRentaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (Button)bindings[9], (Button)bindings[10], (Button)bindings[13], (Button)bindings[14], (ProgressBar)bindings[12], (ProgressBar)bindings[16], (RecyclerView)bindings[8], (HeatSeekBarCompose)bindings[6], (TextView)bindings[7], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[11], (TextView)bindings[15], (View)bindings[5], (View)bindings[4]);
      // invalidateAll narrows -1 to bit 0x2. That bit is only ever cleared, because no step reads
      // it.
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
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
      // Only LayoutOffsets.item is accepted. Any other id returns false without changing state.
      if (LayoutOffsets.item != variableId) {
         return false;
      } else {
         this.setViewModel((MiniRentaGenerator)variable);
         return true;
      }
   }

   /**
    * This setter only stores the generator. It sets no dirty bit, requests no rebind, and
    * executeBindings reads nothing from it.
    */
   public void setViewModel(MiniRentaGenerator Generator) {
      this.viewModel = Generator;
   }

   @Override
   protected void executeBindings() {
      // Clearing the mask is all a pass does, so hasPendingBindings reports false after the first
      // pass.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

   }

   static {
      // These views have no binding tags. Each one is found by its view id and stored in the slot
      // given as the value, and the constructor casts use the same numbers.
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(ViewIds.titleText, 1);
      sViewsWithIds.put(ViewIds.subtitleText, 2);
      sViewsWithIds.put(ViewIds.captionText, 3);
      sViewsWithIds.put(ViewIds.upperDivider, 4);
      sViewsWithIds.put(ViewIds.lowerDivider, 5);
      sViewsWithIds.put(ViewIds.seekBar, 6);
      sViewsWithIds.put(ViewIds.valueText, 7);
      sViewsWithIds.put(ViewIds.recyclerView, 8);
      sViewsWithIds.put(ViewIds.decreaseButton, 9);
      sViewsWithIds.put(ViewIds.upperSecondaryButton, 10);
      sViewsWithIds.put(ViewIds.upperMessageText, 11);
      sViewsWithIds.put(ViewIds.progressBar, 12);
      sViewsWithIds.put(ViewIds.lowerPrimaryButton, 13);
      sViewsWithIds.put(ViewIds.lowerSecondaryButton, 14);
      sViewsWithIds.put(ViewIds.lowerMessageText, 15);
      sViewsWithIds.put(ViewIds.lowerProgressBar, 16);
   }
}
