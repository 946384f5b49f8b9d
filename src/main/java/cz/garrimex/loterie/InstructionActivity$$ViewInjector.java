/*
 * Looks up the pager and the page-indicator row in the source and stores them in the target's
 * fields, casting each to its widget type; findRequiredView makes injection fail when either id is
 * absent.
 */
package cz.garrimex.loterie;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class InstructionActivity$$ViewInjector<T extends cz.garrimex.loterie.InstructionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) finder.castView(view, R.id.pager, "field 'mPager'");
    view = (View) finder.findRequiredView(source, R.id.pager_indicator_view, "field 'mPagerIndicatorView'");
    target.mPagerIndicatorView = (LinearLayout) finder.castView(view, R.id.pager_indicator_view, "field 'mPagerIndicatorView'");
  }

  @Override public void reset(T target) {
    // Clearing both references undoes the injection, so the target stops holding on to the views.
    target.mPager = null;
    target.mPagerIndicatorView = null;
  }
}
