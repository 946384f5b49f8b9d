/*
 * Binds the tab strip and pager views of a TabsResultActivity: inject first lets the parent
 * injector bind the base result views, then looks up R.id.tabs and R.id.pager in the source and
 * casts them into the target's fields, and reset clears both fields after the parent's reset.
 */
package cz.garrimex.loterie.activity.result;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;

import cz.garrimex.loterie.R;

public class TabsResultActivity$$ViewInjector<T extends TabsResultActivity> extends ResultActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with an exception naming the field when the layout lacks the id, so
    // both views must exist in the activity layout.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mPagerSlidingTabStrip'");
    target.mPagerSlidingTabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs, "field 'mPagerSlidingTabStrip'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.pager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
  }
}
