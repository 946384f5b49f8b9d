/*
 * Holds typed references to the views of the in_app_message_dialog layout, so callers can reach
 * its buttons, texts, image and inner layouts without searching the hierarchy again. A caller
 * either inflates the layout through one of the two inflate overloads, which pass the new root to
 * bind, or passes an already inflated root straight to bind. bind looks up each required child by
 * id in a fixed order and builds the holder only when every one is found. Otherwise it throws,
 * naming the first view it could not find. Instances never change after construction and keep the
 * root for getRoot.
 */
package com.exponea.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.exponea.sdk.R;
import com.exponea.sdk.view.InAppMessageDialogImageView;

/**
 * The type Inapp dialog binding.
 */
public final class InAppMessageDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAction1;

  @NonNull
  public final Button buttonAction2;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Space buttonSpace;

  @NonNull
  public final InAppMessageDialogImageView imageViewImage;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout inAppMessageDialogContainer;

  /**
   * Unlike the container, this is a child found by id, so it is a different view from the root
   * despite its name.
   */
  @NonNull
  public final ConstraintLayout inAppMessageDialogRoot;

  @NonNull
  public final LinearLayout linearLayoutBackground;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  private InAppMessageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAction1,
      @NonNull Button buttonAction2, @NonNull Button buttonClose, @NonNull Space buttonSpace,
      @NonNull InAppMessageDialogImageView imageViewImage,
      @NonNull ConstraintLayout inAppMessageDialogContainer,
      @NonNull ConstraintLayout inAppMessageDialogRoot,
      @NonNull LinearLayout linearLayoutBackground, @NonNull TextView textViewBody,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAction1 = buttonAction1;
    this.buttonAction2 = buttonAction2;
    this.buttonClose = buttonClose;
    this.buttonSpace = buttonSpace;
    this.imageViewImage = imageViewImage;
    this.inAppMessageDialogContainer = inAppMessageDialogContainer;
    this.inAppMessageDialogRoot = inAppMessageDialogRoot;
    this.linearLayoutBackground = linearLayoutBackground;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from a parent
    // and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters;
    // attaching happens separately through addView. Passing attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.in_app_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppMessageDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the failed view.
    // For example, if both action buttons exist but buttonClose does not, the break happens with
    // id equal to R.id.buttonClose, and the later lookups are never tried.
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

      id = R.id.buttonClose;
      Button buttonClose = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSpace;
      Space buttonSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.imageViewImage;
      InAppMessageDialogImageView imageViewImage =
          (InAppMessageDialogImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      // No search and no null check here: the root becomes the container directly. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout inAppMessageDialogContainer = (ConstraintLayout) rootView;

      id = R.id.inAppMessageDialogRoot;
      ConstraintLayout inAppMessageDialogRoot =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDialogRoot == null) {
        break missingId;
      }

      id = R.id.linearLayoutBackground;
      LinearLayout linearLayoutBackground =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBackground == null) {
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

      // Reached only when all nine lookups returned non-null views. The root is cast again for the
      // private root field.
      return new InAppMessageDialogBinding((ConstraintLayout) rootView, buttonAction1, buttonAction2,
          buttonClose, buttonSpace, imageViewImage, inAppMessageDialogContainer, inAppMessageDialogRoot,
          linearLayoutBackground, textViewBody, textViewTitle);
    }
    // Turns the numeric id into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
