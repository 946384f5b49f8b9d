/*
 * Abstract binding for a layout with a top-cropped translating image view and a title TextView,
 * holding a bindable TitleItem in mImageModel; subclasses pass in both views.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.help.TitleItem;

public abstract class TopCropImageBaseBinding extends ViewDataBinding {

    @Bindable
    protected TitleItem mImageModel;

    @NonNull
    public final cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView topCropImage;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * TopCropImageBinding supplies the image from slot 2 and the title from slot 1.
     */
    protected TopCropImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView topCropImage
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topCropImage = topCropImage;
        this.titleText = titleText;
    }
}
