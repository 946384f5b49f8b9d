/*
 * Binds the check screen's views to a GarrimexMobilCheckFragment. inject looks up the continue and
 * delete buttons in the inflated layout and stores the continue button in mContinue. It also
 * routes taps on the two buttons to goToCalendar and deleteColumn, through debouncing listeners
 * that drop rapid repeat taps.
 */
package cz.garrimex.loterie.fragment.sazkamobil;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class GarrimexMobilCheckFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.sazkamobil.GarrimexMobilCheckFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so both buttons must exist in any layout passed here.
    view = finder.findRequiredView(source, R.id.grid_continue, "field 'mContinue' and method 'goToCalendar'");
    target.mContinue = (Button) finder.castView(view, R.id.grid_continue, "field 'mContinue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToCalendar();
        }
      });
    view = finder.findRequiredView(source, R.id.grid_delete, "method 'deleteColumn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deleteColumn();
        }
      });
  }

  /**
   * Only mContinue needs clearing, because inject never stores the delete button on the target.
   */
  @Override public void reset(T target) {
    target.mContinue = null;
  }
}
