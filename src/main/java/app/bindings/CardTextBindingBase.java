/*
 * Abstract binding holder for a card layout that exposes an icon and title and subtitle text
 * views. It holds bindable checked and text values, which the concrete subclass stores through
 * setChecked and setText before building the shown strings.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBindingBase extends ViewDataBinding {

   @NonNull
   public final ImageView     iconView      ;
   @NonNull
   public final TextView      titleView     ;
   @NonNull
   public final TextView      subtitleView  ;
   /**
    * May be null; the subclass unboxes a null to false.
    */
   @Bindable
   protected  Boolean         checked       ;
   @Bindable
   protected  String          text          ;

   protected CardTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView, TextView subtitleView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconView = iconView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   public abstract void setChecked( @Nullable Boolean checked );
   public abstract void setText( @Nullable String text );
}
