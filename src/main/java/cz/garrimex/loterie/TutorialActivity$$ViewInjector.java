/*
 * Binds seven required views of the tutorial layout into TutorialActivity fields: the pager, the
 * indicator container, four indicator images and the continue button. Each lookup fails if its
 * view is missing or has the wrong type. It also connects the continue button's clicks to
 * onContinueClick.
 */
package cz.garrimex.loterie;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TutorialActivity$$ViewInjector<T extends TutorialActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.pager_indicator_view, "field 'mPagerIndicatorView'");
    target.mPagerIndicatorView = finder.castView(view, R.id.pager_indicator_view, "field 'mPagerIndicatorView'");
    view = finder.findRequiredView(source, R.id.indicator_1, "field 'mIndicator1'");
    target.mIndicator1 = finder.castView(view, R.id.indicator_1, "field 'mIndicator1'");
    view = finder.findRequiredView(source, R.id.indicator_2, "field 'mIndicator2'");
    target.mIndicator2 = finder.castView(view, R.id.indicator_2, "field 'mIndicator2'");
    view = finder.findRequiredView(source, R.id.indicator_3, "field 'mIndicator3'");
    target.mIndicator3 = finder.castView(view, R.id.indicator_3, "field 'mIndicator3'");
    view = finder.findRequiredView(source, R.id.indicator_4, "field 'mIndicator4'");
    target.mIndicator4 = finder.castView(view, R.id.indicator_4, "field 'mIndicator4'");
    view = finder.findRequiredView(source, R.id.tutorial_continue, "field 'mTutorialContinue' and method 'onContinueClick'");
    target.mTutorialContinue = finder.castView(view, R.id.tutorial_continue, "field 'mTutorialContinue'");
    // The debouncing listener ignores a second click that comes in before the first has been
    // handled, so onContinueClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onContinueClick();
      }
    });
  }

  /**
   * Clears the field references only. The click listener stays attached to the button view.
   */
  @Override public void reset(T target) {
    target.mPager = null;
    target.mPagerIndicatorView = null;
    target.mIndicator1 = null;
    target.mIndicator2 = null;
    target.mIndicator3 = null;
    target.mIndicator4 = null;
    target.mTutorialContinue = null;
  }
}
