/*
 * Abstract base for a binding around one RecyclerView. It holds a HowToPlayViewModel that
 * RecyclerFragmentBinding receives through setVariable.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lottery.ui3.HowToPlayViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
   protected HowToPlayViewModel viewState;
   public final RecyclerView recyclerView;

   protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
   }
}
