/*
 * Binds StatisticsFragment's one view, the stats_container LinearLayout, into mStatsContainer on
 * inject. It fails with an error naming that field if the view is absent or not a LinearLayout,
 * and reset sets the field back to null.
 */
package cz.garrimex.loterie.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class StatisticsFragment$$ViewInjector<T extends StatisticsFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.stats_container, "field 'mStatsContainer'");
    target.mStatsContainer = (LinearLayout) finder.castView(view, R.id.stats_container, "field 'mStatsContainer'");
  }

  @Override
  public void reset(T target) {
    target.mStatsContainer = null;
  }
}
