/*
 * Abstract base exposing a ConstraintLayout root and three TextViews, plus a StepItem in
 * viewState. The constructor takes title before subtitle and value, and CounterBinding fills these
 * from mapBindings slots 3, 1 and 2.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import items.StepItem;

public abstract class ThreeTextBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;
   public final TextView subtitleView;
   public final TextView titleView;
   public final TextView valueView;
   protected StepItem viewState;

   protected ThreeTextBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, TextView valueView) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.valueView = valueView;
   }
}
