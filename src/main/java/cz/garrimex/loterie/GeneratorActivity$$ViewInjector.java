/*
 * Connects GeneratorActivity's four view fields to views found by id in the source, and clears
 * them again.
 */
package cz.garrimex.loterie;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class GeneratorActivity$$ViewInjector<T extends cz.garrimex.loterie.GeneratorActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the field description when no view has the
        // id. castView then converts the found view to the field's declared type, LinearLayout or
        // ViewPager.
        view = finder.findRequiredView(source, R.id.pager_indicator_view, "field 'mPagerIndicatorView'");
        target.mPagerIndicatorView = finder.castView(view, R.id.pager_indicator_view, "field 'mPagerIndicatorView'");
        view = finder.findRequiredView(source, R.id.numbers_container, "field 'mNumbersContainer'");
        target.mNumbersContainer = finder.castView(view, R.id.numbers_container, "field 'mNumbersContainer'");
        view = finder.findRequiredView(source, R.id.buttons_container, "field 'mButtonsContainer'");
        target.mButtonsContainer = finder.castView(view, R.id.buttons_container, "field 'mButtonsContainer'");
        view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    }

    @Override
    public void reset(T target) {
        // reset nulls every field that inject filled, so the activity no longer holds references
        // to the discarded views.
        target.mPagerIndicatorView = null;
        target.mNumbersContainer = null;
        target.mButtonsContainer = null;
        target.mViewPager = null;
    }
}
