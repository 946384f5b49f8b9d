/*
 * Wraps the rich-style slide-in layout, whose root is a CoordinatorLayout, and exposes ten of its
 * views as typed public fields. Both inflate methods end in bind, and bind can also be called on a
 * tree that is already inflated. bind searches for each required view in a fixed order and throws
 * at the first missing one, so an instance always holds non-null views. The root is reachable only
 * through getRoot; no public field refers to it.
 */
package com.exponea.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.exponea.sdk.R;
import com.exponea.sdk.view.component.InAppCloseButtonView;
import com.exponea.sdk.view.component.InAppImageView;
import com.exponea.sdk.view.component.InAppLabelView;
import com.exponea.sdk.view.layout.FrameLayoutWithoutOverflow;
import com.exponea.sdk.view.layout.RowFlexLayout;

import androidx.viewbinding.ViewBindings;

public final class InAppMessageRichstyleSlideInBinding {
  /**
   * The only reference to the root view, returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final InAppCloseButtonView buttonClose;

  @NonNull
  public final RowFlexLayout buttonsContainer;

  @NonNull
  public final FrameLayoutWithoutOverflow inAppMessageSlideInBackground;

  @NonNull
  public final InAppImageView inAppMessageSlideInBackgroundImage;

  @NonNull
  public final LinearLayout inAppMessageSlideInBody;

  /**
   * The card holding the slide-in content; its left and right images flank the body.
   */
  @NonNull
  public final CardView inAppMessageSlideInContainer;

  @NonNull
  public final InAppImageView inAppMessageSlideInLeftImage;

  @NonNull
  public final InAppImageView inAppMessageSlideInRightImage;

  @NonNull
  public final InAppLabelView textViewBody;

  @NonNull
  public final InAppLabelView textViewTitle;

  private InAppMessageRichstyleSlideInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InAppCloseButtonView buttonClose, @NonNull RowFlexLayout buttonsContainer,
      @NonNull FrameLayoutWithoutOverflow inAppMessageSlideInBackground,
      @NonNull InAppImageView inAppMessageSlideInBackgroundImage,
      @NonNull LinearLayout inAppMessageSlideInBody, @NonNull CardView inAppMessageSlideInContainer,
      @NonNull InAppImageView inAppMessageSlideInLeftImage,
      @NonNull InAppImageView inAppMessageSlideInRightImage, @NonNull InAppLabelView textViewBody,
      @NonNull InAppLabelView textViewTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonsContainer = buttonsContainer;
    this.inAppMessageSlideInBackground = inAppMessageSlideInBackground;
    this.inAppMessageSlideInBackgroundImage = inAppMessageSlideInBackgroundImage;
    this.inAppMessageSlideInBody = inAppMessageSlideInBody;
    this.inAppMessageSlideInContainer = inAppMessageSlideInContainer;
    this.inAppMessageSlideInLeftImage = inAppMessageSlideInLeftImage;
    this.inAppMessageSlideInRightImage = inAppMessageSlideInRightImage;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static InAppMessageRichstyleSlideInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageRichstyleSlideInBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so inflate returns the layout's own root rather than the
    // parent. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.in_app_message_richstyle_slide_in, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root to be a CoordinatorLayout and every required id to appear among its
   * descendants.
   */
  @NonNull
  public static InAppMessageRichstyleSlideInBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // id is set before each search, so when the block is left it names the first view that was
      // not found.
      id = R.id.buttonClose;
      // Returns null when no descendant has the id. A found view of another class throws
      // ClassCastException on assignment instead.
      InAppCloseButtonView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      RowFlexLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInBackground;
      FrameLayoutWithoutOverflow inAppMessageSlideInBackground = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInBackground == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInBackgroundImage;
      InAppImageView inAppMessageSlideInBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInBackgroundImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInBody;
      LinearLayout inAppMessageSlideInBody = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInBody == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInContainer;
      CardView inAppMessageSlideInContainer = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInContainer == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInLeftImage;
      InAppImageView inAppMessageSlideInLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInLeftImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInRightImage;
      InAppImageView inAppMessageSlideInRightImage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInRightImage == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      InAppLabelView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      InAppLabelView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeeded, so a root of the wrong type
      // fails after the views were already found.
      return new InAppMessageRichstyleSlideInBinding((CoordinatorLayout) rootView, buttonClose,
          buttonsContainer, inAppMessageSlideInBackground, inAppMessageSlideInBackgroundImage,
          inAppMessageSlideInBody, inAppMessageSlideInContainer, inAppMessageSlideInLeftImage,
          inAppMessageSlideInRightImage, textViewBody, textViewTitle);
    }
    // Reached only by a break. The resource name is the full package:type/entry form, for example
    // ending in id/inAppMessageSlideInLeftImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
