/*
 * Wraps the rich-style dialog layout so its views can be reached as fourteen typed public fields
 * instead of repeated id lookups. Callers either use one of the two inflate methods, which both
 * end in bind, or pass an already inflated tree straight to bind. bind looks up each required view
 * under the root in a fixed order and throws at the first one that is absent. As a result, a
 * binding object exists only when every field is non-null. The root is held twice: privately as
 * rootView and publicly as inAppMessageDialogWindow.
 */
package com.exponea.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.exponea.sdk.R;
import com.exponea.sdk.view.component.InAppCloseButtonView;
import com.exponea.sdk.view.component.InAppImageView;
import com.exponea.sdk.view.component.InAppLabelView;
import com.exponea.sdk.view.layout.FrameLayoutWithoutOverflow;
import com.exponea.sdk.view.layout.RelativeLayoutWithMaxWidth;
import com.exponea.sdk.view.layout.RowFlexLayout;

import androidx.viewbinding.ViewBindings;

public final class InAppMessageRichstyleDialogBinding {
  /**
   * Returned by getRoot. It is the same object as inAppMessageDialogWindow, because bind casts the
   * single root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InAppCloseButtonView buttonClose;

  @NonNull
  public final RowFlexLayout buttonsContainer;

  @NonNull
  public final FrameLayoutWithoutOverflow inAppMessageDialogBackground;

  @NonNull
  public final InAppImageView inAppMessageDialogBackgroundImage;

  @NonNull
  public final LinearLayout inAppMessageDialogBody;

  @NonNull
  public final InAppImageView inAppMessageDialogBottomImage;

  @NonNull
  public final CardView inAppMessageDialogContainer;

  @NonNull
  public final ScrollView inAppMessageDialogContent;

  @NonNull
  public final View inAppMessageDialogSpacer;

  @NonNull
  public final InAppImageView inAppMessageDialogTopImage;

  @NonNull
  public final RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout inAppMessageDialogWindow;

  @NonNull
  public final InAppLabelView textViewBody;

  @NonNull
  public final InAppLabelView textViewTitle;

  private InAppMessageRichstyleDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull InAppCloseButtonView buttonClose, @NonNull RowFlexLayout buttonsContainer,
      @NonNull FrameLayoutWithoutOverflow inAppMessageDialogBackground,
      @NonNull InAppImageView inAppMessageDialogBackgroundImage,
      @NonNull LinearLayout inAppMessageDialogBody,
      @NonNull InAppImageView inAppMessageDialogBottomImage,
      @NonNull CardView inAppMessageDialogContainer, @NonNull ScrollView inAppMessageDialogContent,
      @NonNull View inAppMessageDialogSpacer, @NonNull InAppImageView inAppMessageDialogTopImage,
      @NonNull RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter,
      @NonNull RelativeLayout inAppMessageDialogWindow, @NonNull InAppLabelView textViewBody,
      @NonNull InAppLabelView textViewTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonsContainer = buttonsContainer;
    this.inAppMessageDialogBackground = inAppMessageDialogBackground;
    this.inAppMessageDialogBackgroundImage = inAppMessageDialogBackgroundImage;
    this.inAppMessageDialogBody = inAppMessageDialogBody;
    this.inAppMessageDialogBottomImage = inAppMessageDialogBottomImage;
    this.inAppMessageDialogContainer = inAppMessageDialogContainer;
    this.inAppMessageDialogContent = inAppMessageDialogContent;
    this.inAppMessageDialogSpacer = inAppMessageDialogSpacer;
    this.inAppMessageDialogTopImage = inAppMessageDialogTopImage;
    this.inAppMessageDialogWidthLimiter = inAppMessageDialogWidthLimiter;
    this.inAppMessageDialogWindow = inAppMessageDialogWindow;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static InAppMessageRichstyleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageRichstyleDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a non-null parent only supplies layout params.
    // Attaching is done separately below so that the inflated root, not the parent, is what
    // inflate returns and what bind receives.
    View root = inflater.inflate(R.layout.in_app_message_richstyle_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a RelativeLayout and which holds every required id
   * somewhere among its descendants.
   */
  @NonNull
  public static InAppMessageRichstyleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Each step sets id before searching, so the id reported is the first failing one. For
      // example, a tree lacking only textViewTitle passes all earlier checks and reports that id.
      id = R.id.buttonClose;
      // findChildViewById returns null when no descendant has this id. A view that has the id but
      // a different class fails here with ClassCastException instead of the missing-view error.
      InAppCloseButtonView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      RowFlexLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogBackground;
      FrameLayoutWithoutOverflow inAppMessageDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogBackground == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogBackgroundImage;
      InAppImageView inAppMessageDialogBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogBackgroundImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogBody;
      LinearLayout inAppMessageDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogBody == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogBottomImage;
      InAppImageView inAppMessageDialogBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogBottomImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogContainer;
      CardView inAppMessageDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogContainer == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogContent;
      ScrollView inAppMessageDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogContent == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogSpacer;
      View inAppMessageDialogSpacer = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogSpacer == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogTopImage;
      InAppImageView inAppMessageDialogTopImage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogTopImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageDialogWidthLimiter;
      RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogWidthLimiter == null) {
        break missingId;
      }

      // The root itself, so id is not updated for this step. The cast throws ClassCastException if
      // the root is not a RelativeLayout, and it does so before the last two lookups run.
      RelativeLayout inAppMessageDialogWindow = (RelativeLayout) rootView;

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

      // Reached only after every lookup succeeded, so the constructor never receives null.
      return new InAppMessageRichstyleDialogBinding((RelativeLayout) rootView, buttonClose,
          buttonsContainer, inAppMessageDialogBackground, inAppMessageDialogBackgroundImage,
          inAppMessageDialogBody, inAppMessageDialogBottomImage, inAppMessageDialogContainer,
          inAppMessageDialogContent, inAppMessageDialogSpacer, inAppMessageDialogTopImage,
          inAppMessageDialogWidthLimiter, inAppMessageDialogWindow, textViewBody, textViewTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name; for example, a missing title view gives a name ending in
    // id/textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
