/*
 * Abstract base for a layout binding around one ContainerCheckBox view, with a protected
 * MultipleChoiceOption variable for a subclass to fill and bind.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.loterie.core.ui.custom.ContainerCheckBox;

import app.items2.MultipleChoiceOption;

public abstract class CheckBoxBinding extends ViewDataBinding {

  protected MultipleChoiceOption mCheckBoxData;
  @NonNull
  public final ContainerCheckBox checkBox;

  protected CheckBoxBinding(Object bindingComponent, View root, int localFieldCount
      , ContainerCheckBox checkBox
      ) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox = checkBox;
  }
}
