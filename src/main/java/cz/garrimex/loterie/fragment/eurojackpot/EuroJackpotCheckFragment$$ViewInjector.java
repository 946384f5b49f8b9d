/*
 * Binds the views of an EuroJackpotCheckFragment to its fields and wires its click handlers, using
 * the ButterKnife Finder to look each view up by id in the source. inject finds each required view
 * and casts it into the matching target field. For the delete, continue and system-bet controls it
 * also attaches a debouncing click listener that calls deleteColumn, goToCalendar or
 * onSystemBetClick on the fragment. reset nulls the same five fields so the fragment keeps no view
 * references once its view is gone.
 */
package cz.garrimex.loterie.fragment.eurojackpot;

import android.view.View;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class EuroJackpotCheckFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.eurojackpot.EuroJackpotCheckFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, and for clickable views the bound method too, so a
    // failed lookup or cast can say which binding it concerns.
    view = finder.findRequiredView(source, R.id.grid_extra_number_edit, "field 'mExtraNumberEdit'");
    target.mExtraNumberEdit = finder.castView(view, R.id.grid_extra_number_edit, "field 'mExtraNumberEdit'");
    view = finder.findRequiredView(source, R.id.grid_plus_mega_edit, "field 'mPlusMegaEdit'");
    target.mPlusMegaEdit = finder.castView(view, R.id.grid_plus_mega_edit, "field 'mPlusMegaEdit'");
    view = finder.findRequiredView(source, R.id.grid_delete, "field 'mGridDelete' and method 'deleteColumn'");
    target.mGridDelete = finder.castView(view, R.id.grid_delete, "field 'mGridDelete'");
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
    target.mExtraNumberEdit = null;
    target.mPlusMegaEdit = null;
    target.mGridDelete = null;
    target.mGridContinue = null;
    target.mGridSystemCheck = null;
  }
}
