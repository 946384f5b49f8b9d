/*
 * Binds EuromilionyCheckFragment's five widget fields from its layout and connects three of them
 * to the fragment's click methods. inject looks up each view by id and fails with the quoted field
 * description if the id is missing. It then casts the view into its field, and for the delete
 * button, the continue button and the system checkbox it attaches a listener that calls
 * deleteColumn, goToCalendar or onSystemBetClick. reset sets every bound field back to null, so
 * the fragment keeps no views after its view is torn down.
 */
package cz.garrimex.loterie.fragment.euromiliony;

import android.view.View;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class EuromilionyCheckFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.euromiliony.EuromilionyCheckFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_eurosance_edit, "field 'mEurosanceEdit'");
    target.mEurosanceEdit = finder.castView(view, R.id.grid_eurosance_edit, "field 'mEurosanceEdit'");
    view = finder.findRequiredView(source, R.id.grid_druha_sance_edit, "field 'mDruhaSanceEdit'");
    target.mDruhaSanceEdit = finder.castView(view, R.id.grid_druha_sance_edit, "field 'mDruhaSanceEdit'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.grid_delete, "field 'mGridDelete' and method 'deleteColumn'");
    target.mGridDelete = finder.castView(view, R.id.grid_delete, "field 'mGridDelete'");
    // DebouncingOnClickListener filters rapid repeated clicks, so one tap runs the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.deleteColumn();
        }
      });
    view = finder.findRequiredView(source, R.id.grid_continue, "field 'mGridContinue' and method 'goToCalendar'");
    target.mGridContinue = finder.castView(view, R.id.grid_continue, "field 'mGridContinue'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.goToCalendar();
        }
      });
    view = finder.findRequiredView(source, R.id.grid_system_check, "field 'mGridSystemCheck' and method 'onSystemBetClick'");
    target.mGridSystemCheck = finder.castView(view, R.id.grid_system_check, "field 'mGridSystemCheck'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.onSystemBetClick();
        }
      });
  }

  /**
   * After this call, all five fields stay null until the next inject, and any handler that touches
   * them would fail.
   */
  @Override public void reset(T target) {
    target.mEurosanceEdit = null;
    target.mDruhaSanceEdit = null;
    target.mGridDelete = null;
    target.mGridContinue = null;
    target.mGridSystemCheck = null;
  }
}
