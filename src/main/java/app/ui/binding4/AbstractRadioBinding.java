/*
 * Base binding around a single ContainerRadioButton passed in by the subclass constructor, plus a
 * bindable SyndicateTypeItem for a subclass to render; it holds no logic of its own.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.loterie.core.ui.custom.ContainerRadioButton;
import ticketui.syndicate.SyndicateTypeItem;

public abstract class AbstractRadioBinding extends ViewDataBinding {

  @NonNull
  public final ContainerRadioButton radioButton;

  @Bindable
  protected SyndicateTypeItem item;

  protected AbstractRadioBinding(Object object, View view, int localFieldCount,
      ContainerRadioButton containerRadioButton) {
    super(object, view, localFieldCount);
    this.radioButton = containerRadioButton;
  }
}
