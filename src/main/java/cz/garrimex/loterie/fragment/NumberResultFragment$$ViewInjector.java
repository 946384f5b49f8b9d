/*
 * Connects a NumberResultFragment's layout to the fragment. It looks up the date text, the two
 * sort-order buttons and the date row, stores the first three in the fragment's fields, and sends
 * clicks on the buttons and the row to the fragment's handlers through debouncing listeners. Every
 * lookup is optional, so when a layout lacks a view, its field stays null and no listener is
 * attached for it.
 */
package cz.garrimex.loterie.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class NumberResultFragment$$ViewInjector<T extends NumberResultFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.result_date, null);
    target.mDate = finder.castView(view, R.id.result_date, "field 'mDate'");
    view = finder.findOptionalView(source, R.id.check_result_ordered, null);
    target.mButtonOrdered = finder.castView(view, R.id.check_result_ordered, "field 'mButtonOrdered'");
    // When a button is missing, no listener is attached, so the fragment's handler for that button
    // is never called.
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onOrderedButtonClick();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.check_result_unordered, null);
    target.mButtonUnOrdered = finder.castView(view, R.id.check_result_unordered, "field 'mButtonUnOrdered'");
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onUnorderedButtonClick();
          }
        });
    }
    // The date row is looked up only to attach the calendar click and has no field of its own.
    view = finder.findOptionalView(source, R.id.result_date_layout, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onDateClick();
          }
        });
    }
  }

  /**
   * Only the field references are cleared here; the listeners attached in inject stay on the
   * views.
   */
  @Override public void reset(T target) {
    target.mDate = null;
    target.mButtonOrdered = null;
    target.mButtonUnOrdered = null;
  }
}
