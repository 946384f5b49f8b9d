/*
 * Holds the button, headline and message views of the button layout, plus the JalveDorViewModel
 * that the subclass reads on click. The constructor stores the views in the order the subclass
 * passes them, and mViewModel stays null until setViewModel runs.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.callefen.model.JalveDorViewModel;

/**
 * Base binding with a button, headline and message texts and a JalveDorViewModel variable.
 */
public abstract class ButtonBindingBase extends ViewDataBinding {

  public final AppCompatButton button;

  public final TextView messageText;

  public final TextView headlineText;

  protected JalveDorViewModel mViewModel;

  protected ButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, TextView messageText, TextView headlineText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.messageText = messageText;
    this.headlineText = headlineText;
  }

  public abstract void setViewModel(JalveDorViewModel ViewModel);

}
