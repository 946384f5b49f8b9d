/*
 * Binds the calendar container view of a CalendarDialog: inject looks up the required view by its
 * id in the source, casts it to LinearLayout and stores it in the target's field, and reset clears
 * that field again.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class CalendarDialog$$ViewInjector<T extends CalendarDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar_container, "field 'mCalendarContainer'");
    target.mCalendarContainer = (LinearLayout) finder.castView(view, R.id.calendar_container, "field 'mCalendarContainer'");
  }

  @Override public void reset(T target) {
    target.mCalendarContainer = null;
  }
}
