/*
 * Binds the Sportka check fragment's widgets and click handlers from a layout root. inject looks
 * up four views by id, stores them in the target's fields and wires three of them to the
 * fragment's delete, continue and system-bet methods. reset clears the fields again.
 */
package cz.garrimex.loterie.fragment.sportka;

import android.view.View;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class SportkaCheckFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.sportka.SportkaCheckFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails at
    // inject time rather than later.
    view = finder.findRequiredView(source, R.id.grid_sance_edit, "field 'mSanceEdit'");
    target.mSanceEdit = finder.castView(view, R.id.grid_sance_edit, "field 'mSanceEdit'");
    view = finder.findRequiredView(source, R.id.grid_delete, "field 'mGridDelete' and method 'deleteColumn'");
    target.mGridDelete = finder.castView(view, R.id.grid_delete, "field 'mGridDelete'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // deleteColumn twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deleteColumn();
        }
      });
    view = finder.findRequiredView(source, R.id.grid_continue, "field 'mGridContinue' and method 'goToCalendar'");
    target.mGridContinue = finder.castView(view, R.id.grid_continue, "field 'mGridContinue'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToCalendar();
        }
      });
    view = finder.findRequiredView(source, R.id.grid_system_check, "field 'mGridSystemCheck' and method 'onSystemBetClick'");
    target.mGridSystemCheck = finder.castView(view, R.id.grid_system_check, "field 'mGridSystemCheck'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSystemBetClick();
        }
      });
  }

  @Override public void reset(T target) {
    // Clearing the references stops the fragment from holding views it no longer shows. The fields
    // stay null until the next inject.
    target.mSanceEdit = null;
    target.mGridDelete = null;
    target.mGridContinue = null;
    target.mGridSystemCheck = null;
  }
}
