/*
 * Declares the shared shape of a card layout binding: four view references fixed at construction
 * and one bindable LifecycleSource variable. A concrete subclass passes the views to this
 * constructor and must implement setCardModel to accept the model.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.lifecycle2.LifecycleSource;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractCardBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected LifecycleSource mViewModel;

  protected AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, MaterialCardView cardView, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setCardModel(@Nullable LifecycleSource cardModel);
}
