/*
 * Base binding for an overlay view that holds an optional redirection view model stored by a
 * subclass; it adds no views of its own.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import syndicate.redirection.CylalixRedirectionViewModel;

public abstract class AbstractOverlayBinding extends ViewDataBinding {

  @Nullable
  protected CylalixRedirectionViewModel overlayItem;

  protected AbstractOverlayBinding(Object object, View view, int localFieldCount) {
    super(object, view, localFieldCount);
  }
}
