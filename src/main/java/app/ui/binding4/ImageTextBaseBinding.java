/*
 * Abstract binding for a card of an image plus title and subtitle texts; it holds the bindable
 * TutorialViewModel in mItem and the three views as public final fields that a subclass passes in.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.di.hilt.TutorialViewModel;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    @Bindable
    protected TutorialViewModel mItem;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * A subclass supplies the views in image, title, subtitle order; ImageCardBinding draws them
     * from binding slots 1, 3 and 2.
     */
    protected ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView image
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
