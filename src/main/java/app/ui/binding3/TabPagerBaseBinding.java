/*
 * Declares the abstract holder for a tabbed pager layout. It keeps public final references to the
 * start and end images, a ViewPager2, a TabLayout and a divider, plus a BannerItem that a concrete
 * binding may store.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.lottery.banner.BannerItem;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
    // variables
    protected BannerItem mAdapter;

    // views
    public final android.widget.ImageView imageStart;
    public final android.widget.ImageView imageEnd;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final View divider;

    /**
     * Keeps the resolved views; the subclass chooses which slot feeds each parameter.
     */
    protected TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageStart
        , android.widget.ImageView imageEnd
        , ViewPager2 pager
        , TabLayout tabs
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.pager = pager;
        this.tabs = tabs;
        this.divider = divider;
    }
}
