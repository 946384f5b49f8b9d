/*
 * Declares the typed handle for a footer layout: a retry Button and a message TextView, fixed at
 * construction, plus a LifecycleScreen and an ErrorPresentation variable that only a subclass
 * binds through the abstract setters. The component, root view and local field count pass
 * unchanged to ViewDataBinding.
 */
package app.view.binding;

import app.state.ErrorPresentation;
import app.state.LifecycleScreen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageText;

  protected LifecycleScreen mUiState;

  protected ErrorPresentation mState;

  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageText = messageText;
  }
  public abstract void setUiState(@Nullable LifecycleScreen UiState);
  public abstract void setState(@Nullable ErrorPresentation State);
}
