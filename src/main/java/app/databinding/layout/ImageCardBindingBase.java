/*
 * Keeps the card's icon, root and title views as public final fields, plus the MenuItem slot that
 * the subclass fills. The views are stored exactly as given, so the subclass must pass them in the
 * icon, root, title order of the parameters.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.menuitems.MenuItem;

/**
 * Base binding with an icon, a title TextView, the root ConstraintLayout and a MenuItem
 * variable.
 */
public abstract class ImageCardBindingBase extends ViewDataBinding {

  public final ImageView imageView;

  public final ConstraintLayout constraintLayout;

  public final TextView textView;

  protected MenuItem mMenuItem;

  protected ImageCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout constraintLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
  }

}
