/*
 * Exposes the two views of a loader layout, an image and its ConstraintLayout root, so a parent
 * binding that includes this layout can reach them.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoaderBinding extends ViewDataBinding {

    protected LoaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.rootLayout = rootLayout;
    }

    public final ImageView image;

    public final ConstraintLayout rootLayout;

}
