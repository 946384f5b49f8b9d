package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Remote-banner row of the lottery detail (item_lottery_banner): the image that HomeAdapter loads.
 */
public abstract class BannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;

    protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }
}
