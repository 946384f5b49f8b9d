/*
 * Abstract base holding a HowToGetPrizeTitleItem in state, which LotteryItemBinding's
 * executeBindings reads. It declares no view fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import items.HowToGetPrizeTitleItem;

public abstract class StateBinding extends ViewDataBinding {
   protected HowToGetPrizeTitleItem state;

   protected StateBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
