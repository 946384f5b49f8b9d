/*
 * Base binding for a size choice made of an icon and a SyndicateSizeRadioButton; a subclass
 * constructor supplies both views, and the subclass setter stores the size item.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.syndicate3.SyndicateSizeItem;
import cz.garrimex.loterie.cylalix.view.SyndicateSizeRadioButton;

public abstract class AbstractSizeSelectorBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final SyndicateSizeRadioButton sizeRadio;

  /**
   * In SyndicateSizeItemBinding this item's enabled flag sets the icon's visibility and its size's
   * lottery tag sets the radio button's color.
   */
  @Bindable
  protected SyndicateSizeItem sizeItem;

  protected AbstractSizeSelectorBinding(Object object, View view, int localFieldCount,
      AppCompatImageView appCompatImageView, SyndicateSizeRadioButton syndicateSizeRadioButton) {
    super(object, view, localFieldCount);
    this.iconView = appCompatImageView;
    this.sizeRadio = syndicateSizeRadioButton;
  }
}
