/*
 * Base binding for a layout whose single TextView shows one bound String, which the subclass
 * setter stores in text.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
   public final TextView textView;
   protected String text;

   protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.textView = textView;
   }
}
