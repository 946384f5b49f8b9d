/*
 * Binds the four calendar-screen views of a CalendarFragment from an inflated layout onto its
 * package-visible fields, and clears those fields again on reset.
 */
package cz.garrimex.loterie.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class CalendarFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.CalendarFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up by id as a required view and then cast to the field's type; the quoted
   * field name is passed to the finder for its error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar_container, "field 'mCalendarContainer'");
    target.mCalendarContainer = finder.castView(view, R.id.calendar_container, "field 'mCalendarContainer'");
    view = finder.findRequiredView(source, R.id.calendar_afternoon, "field 'mAfternoon'");
    target.mAfternoon = finder.castView(view, R.id.calendar_afternoon, "field 'mAfternoon'");
    view = finder.findRequiredView(source, R.id.calendar_evening, "field 'mEvening'");
    target.mEvening = finder.castView(view, R.id.calendar_evening, "field 'mEvening'");
    view = finder.findRequiredView(source, R.id.calendar_kasicka_view, "field 'mKasickaView'");
    target.mKasickaView = finder.castView(view, R.id.calendar_kasicka_view, "field 'mKasickaView'");
  }

  /**
   * Nulls every bound field so the fragment keeps no references to a discarded view hierarchy.
   */
  @Override public void reset(T target) {
    target.mCalendarContainer = null;
    target.mAfternoon = null;
    target.mEvening = null;
    target.mKasickaView = null;
  }
}
