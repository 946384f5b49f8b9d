/*
 * Exposes the views of the guideline layout as public final fields, so callers reach them without
 * lookups. The subclass resolves each view and passes it in, and the constructor stores each one
 * under the parameter of the same name. Passing the views in another order would put a view under
 * the wrong field.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBindingBase extends ViewDataBinding {

  public final Guideline guidelineEnd;

  public final Guideline guidelineCenter;

  public final Guideline guidelineStart;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  protected GuidelineBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelineCenter, Guideline guidelineStart, ImageView iconImage,
      TextView subtitleText, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineCenter = guidelineCenter;
    this.guidelineStart = guidelineStart;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

}
