package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import items.HowToGetPrizeTabItem;

public abstract class ImageTextBinding extends ViewDataBinding {
   public final TextView captionView;
   public final ImageView imageView;
   protected HowToGetPrizeTabItem viewState;

   /**
    * Takes imageView before captionView, so subclasses must pass them in that order.
    */
   protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView captionView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
      this.captionView = captionView;
   }
}
