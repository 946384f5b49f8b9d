/*
 * Declares the typed handle for a screen layout: its buttons, icon, animation, progress bar and
 * text views, assigned once in the constructor and exposed as public final fields, plus a
 * LotteryBrainViewModel and an ErrorPresentation variable. The subclass supplies the views in
 * constructor parameter order and implements setState, while getState returns whatever it last
 * stored.
 */
package app.view.binding;

import app.animation.LotteryBrainViewModel;
import app.state.ErrorPresentation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView summaryText;

  /**
   * Written by the subclass when a view model is bound; the base class only holds it.
   */
  protected LotteryBrainViewModel mViewModel;

  /**
   * Written by the subclass's setState and returned by getState, so reads reflect the last value
   * set, null until then.
   */
  protected ErrorPresentation mState;

  protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, ImageButton backButton, ImageButton nextButton, ImageButton closeButton,
      AppCompatImageView iconView, LottieAnimationView animationView, ProgressBar progressBar,
      TextView titleText, TextView messageText, TextView detailText, TextView labelText,
      TextView hintText, TextView footerText, TextView actionText, TextView counterText,
      TextView statusText, TextView summaryText) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes the
    // number of LiveData slots it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.animationView = animationView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.messageText = messageText;
    this.detailText = detailText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.actionText = actionText;
    this.counterText = counterText;
    this.statusText = statusText;
    this.summaryText = summaryText;
  }

  public abstract void setState(@Nullable ErrorPresentation state);

  @Nullable
  public ErrorPresentation getState() {
    return mState;
  }
}
