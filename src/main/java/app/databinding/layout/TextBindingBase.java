/*
 * Keeps the single text view and the GenerateRandom that the subclass's setter writes directly
 * into the protected field; the binding never reads it when drawing.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lottery.GenerateRandom;

/**
 * Base binding with one TextView and a GenerateRandom variable.
 */
public abstract class TextBindingBase extends ViewDataBinding {

  public final TextView textView;

  protected GenerateRandom mViewModel;

  protected TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

}
