/*
 * Binds the tab strip and the pager of the layout into MyTicketsActivity's fields. inject needs
 * both ids present in the content view, and reset nulls the two fields again.
 */
package cz.garrimex.loterie;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;

public class MyTicketsActivity$$ViewInjector<T extends cz.garrimex.loterie.MyTicketsActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if the tab strip id is missing, quoting this field text.
        view = finder.findRequiredView(source, R.id.tabs, "field 'mPagerSlidingTabStrip'");
        target.mPagerSlidingTabStrip = finder.castView(view, R.id.tabs, "field 'mPagerSlidingTabStrip'");
        view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    }

    @Override public void reset(T target) {
        target.mPagerSlidingTabStrip = null;
        target.mViewPager = null;
    }
}
