/*
 * Binds the two required text views of a group header row, the draw date and the draw win, into
 * the holder's fields by id. Lookup fails if either id is missing from the row, and reset sets
 * both fields back to null.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class KasickaSubscriptionAdapter$GroupViewHolder$$ViewInjector<T extends KasickaSubscriptionAdapter.GroupViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_result_draw_date, "field 'mDrawDate'");
    target.mDrawDate = finder.castView(view, R.id.check_result_draw_date, "field 'mDrawDate'");
    view = finder.findRequiredView(source, R.id.check_result_draw_win, "field 'mDrawWin'");
    target.mDrawWin = finder.castView(view, R.id.check_result_draw_win, "field 'mDrawWin'");
  }

  @Override public void reset(T target) {
    target.mDrawDate = null;
    target.mDrawWin = null;
  }
}
