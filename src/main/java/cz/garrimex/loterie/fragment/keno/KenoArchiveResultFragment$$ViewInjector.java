/*
 * Binds the archive result fragment's views. It looks up the date label and the result list as
 * required views and casts them into mDate and mList. It also puts a debounced click handler on
 * the date label that calls OnDateClick. reset nulls both fields.
 */
package cz.garrimex.loterie.fragment.keno;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class KenoArchiveResultFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.keno.KenoArchiveResultFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.result_date, "field 'mDate' and method 'OnDateClick'");
    target.mDate = finder.<TextView>castView(view, R.id.result_date, "field 'mDate'");
    // The listener goes on the same view just cast into mDate, so tapping the date label opens the
    // calendar.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnDateClick();
        }
      });
    view = finder.findRequiredView(source, R.id.result_list, "field 'mList'");
    target.mList = finder.<ListView>castView(view, R.id.result_list, "field 'mList'");
  }

  @Override public void reset(T target) {
    target.mDate = null;
    target.mList = null;
  }
}
