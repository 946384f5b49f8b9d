/*
 * Abstract binding holder with no view fields, keeping only a bindable RedirectionViewModel that
 * the subclass stores through setContentModel.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import redirection.RedirectionViewModel;

public abstract class ContentBindingBase extends ViewDataBinding {

   @Bindable
   protected RedirectionViewModel contentModel;

   protected ContentBindingBase( Object _bindingComponent, View _root, int _localFieldCount ) {
      super(_bindingComponent, _root, _localFieldCount);
   }
}
