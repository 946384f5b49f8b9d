/*
 * Abstract base for a data binding whose layout exposes one Button. It also keeps a GamePlansItem
 * in viewState, which ButtonItemBinding fills in.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import items.GamePlansItem;

public abstract class ButtonBinding extends ViewDataBinding {
   public final Button button;
   protected GamePlansItem viewState;

   protected ButtonBinding(Object bindingComponent, View root, int localFieldCount, Button button) {
      super(bindingComponent, root, localFieldCount);
      this.button = button;
   }
}
