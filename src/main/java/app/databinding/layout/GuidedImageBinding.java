/*
 * Holds the views of a layout that places an image and a title between a start guideline and an
 * end guideline. It declares no variables, so the binding exposes only these view references.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidedImageBinding extends ViewDataBinding {

    protected GuidedImageBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline startGuideline, Guideline endGuideline, ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.image = image;
        this.title = title;
    }

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final ImageView image;

    public final TextView title;

}
