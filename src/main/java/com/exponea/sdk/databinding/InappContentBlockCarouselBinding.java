/*
 * Inflates the inapp_content_block_carousel layout directly into a caller-supplied parent and
 * exposes its ViewPager2. Unlike the inflate methods in the other bindings, this one takes no
 * attach flag: the parent is required, and it becomes the binding's root. bind then finds the
 * pager among the parent's descendants and throws if it is absent.
 */
package com.exponea.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.exponea.sdk.R;

/**
 * The type Inapp content block carousel binding.
 */
public final class InappContentBlockCarouselBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 contentBlockCarouselPager;

  private InappContentBlockCarouselBinding(@NonNull View rootView,
      @NonNull ViewPager2 contentBlockCarouselPager) {
    this.rootView = rootView;
    this.contentBlockCarouselPager = contentBlockCarouselPager;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InappContentBlockCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the @NonNull annotation does not stop a null argument at runtime; a
    // null parent would otherwise fail later, inside inflation or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the layout's views are added to parent. bind is
    // then given the parent, not the returned view, so getRoot returns the caller's own container.
    inflater.inflate(R.layout.inapp_content_block_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static InappContentBlockCarouselBinding bind(@NonNull View rootView) {
    int id = R.id.content_block_carousel_pager;
    ViewPager2 contentBlockCarouselPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
    if (contentBlockCarouselPager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is kept as a plain View without a cast, so the parent may be any ViewGroup type.
    return new InappContentBlockCarouselBinding(rootView, contentBlockCarouselPager);
  }
}
