/*
 * Binds the two views of the Kostky archive screen onto the fragment's fields and wires the date
 * label's click to OnDateClick; reset clears the same two fields again.
 */
package cz.garrimex.loterie.fragment.kostky;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

// Generated code from Butter Knife. Do not modify!
public class KostkyArchiveResultFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.kostky.KostkyArchiveResultFragment> implements  ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so the
    // inflated layout must contain both result_date and result_list.
    view = finder.findRequiredView(source, R.id.result_date, "field 'mDate' and method 'OnDateClick'");
    target.mDate = finder.castView(view, R.id.result_date, "field 'mDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnDateClick();
        }
      });
    view = finder.findRequiredView(source, R.id.result_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.result_list, "field 'mList'");
  }

  @Override public void reset(T target) {
    target.mDate = null;
    target.mList = null;
  }
}
