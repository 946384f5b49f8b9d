/*
 * Holds typed references to the views of the in_app_message_slide_in layout: two action buttons,
 * an image view, a container and the title and body texts. A caller either inflates the layout
 * through an inflate overload, which passes the new root to bind, or calls bind with an existing
 * root. bind searches the root for each of the six required children in turn and throws on the
 * first one that is absent. The root must be a CoordinatorLayout, because bind casts it to that
 * type for getRoot.
 */
package com.exponea.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.exponea.sdk.R;
import com.exponea.sdk.view.InAppMessageSlideInImageView;

/**
 * The type Inapp slide-in binding.
 */
public final class InAppMessageSlideInBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonAction1;

  @NonNull
  public final Button buttonAction2;

  @NonNull
  public final InAppMessageSlideInImageView imageViewImage;

  /**
   * Found by id as a child, so unlike the dialog binding's container it is not the root view
   * itself.
   */
  @NonNull
  public final LinearLayout inAppMessageSlideInContainer;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  private InAppMessageSlideInBinding(@NonNull CoordinatorLayout rootView, @NonNull Button buttonAction1,
      @NonNull Button buttonAction2, @NonNull InAppMessageSlideInImageView imageViewImage,
      @NonNull LinearLayout inAppMessageSlideInContainer, @NonNull TextView textViewBody,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAction1 = buttonAction1;
    this.buttonAction2 = buttonAction2;
    this.imageViewImage = imageViewImage;
    this.inAppMessageSlideInContainer = inAppMessageSlideInContainer;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageSlideInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageSlideInBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters, then adds the view
    // by hand when asked. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.in_app_message_slide_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppMessageSlideInBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id always holds the id of the view being searched for, so after a break it names the missing
    // view. Example: with both buttons present but no imageViewImage, the break leaves id as
    // R.id.imageViewImage.
    missingId: {
      id = R.id.buttonAction1;
      Button buttonAction1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonAction1 == null) {
        break missingId;
      }

      id = R.id.buttonAction2;
      Button buttonAction2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonAction2 == null) {
        break missingId;
      }

      id = R.id.imageViewImage;
      InAppMessageSlideInImageView imageViewImage =
          (InAppMessageSlideInImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageSlideInContainer;
      LinearLayout inAppMessageSlideInContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageSlideInContainer == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Built only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new InAppMessageSlideInBinding((CoordinatorLayout) rootView, buttonAction1, buttonAction2,
          imageViewImage, inAppMessageSlideInContainer, textViewBody, textViewTitle);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
