/*
 * Abstract base for a binding that exposes one TextView and keeps a HowToGetPrizeExpandedItem,
 * which TextItemBinding stores through setViewState.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import items.HowToGetPrizeExpandedItem;

public abstract class TextBinding extends ViewDataBinding {
   protected HowToGetPrizeExpandedItem viewState;
   public final TextView textView;

   protected TextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
      super(bindingComponent, root, localFieldCount);
      this.textView = textView;
   }
}
