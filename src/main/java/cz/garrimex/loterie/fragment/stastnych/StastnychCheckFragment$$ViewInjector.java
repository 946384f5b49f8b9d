/*
 * Binds the Šance edit field and the continue and delete buttons of StastnychCheckFragment, and
 * wires the two buttons to goToCalendar and deleteColumn. reset nulls the three fields but leaves
 * the click listeners attached to the views.
 */
package cz.garrimex.loterie.fragment.stastnych;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class StastnychCheckFragment$$ViewInjector<T extends StastnychCheckFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.grid_sance_edit, "field 'mSanceEdit'");
    target.mSanceEdit = (EditText) finder.castView(view, R.id.grid_sance_edit, "field 'mSanceEdit'");
    view = (View) finder.findRequiredView(source, R.id.grid_continue, "field 'mContinue' and method 'goToCalendar'");
    target.mContinue = (Button) finder.castView(view, R.id.grid_continue, "field 'mContinue'");
    // The debouncing listener ignores clicks that follow another click too quickly, so a double
    // tap starts goToCalendar only once; target is final so that the listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCalendar();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.grid_delete, "field 'mDelete' and method 'deleteColumn'");
    target.mDelete = (Button) finder.castView(view, R.id.grid_delete, "field 'mDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteColumn();
      }
    });
  }

  @Override
  public void reset(T target) {
    target.mSanceEdit = null;
    target.mContinue = null;
    target.mDelete = null;
  }
}
