/*
 * Binds the tab strip and view pager optionally: when an id is missing, the lookup yields null and
 * the field is left null instead of failing. Reset clears both fields.
 */
package cz.garrimex.loterie.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;

import cz.garrimex.loterie.R;

public class TabsFragment$$ViewInjector<T extends TabsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tabs, null);
    target.mPagerSlidingTabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs, "field 'mPagerSlidingTabStrip'");
    view = finder.findOptionalView(source, R.id.pager, null);
    target.mViewPager = (ViewPager) finder.castView(view, R.id.pager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {

    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;

  }
}
