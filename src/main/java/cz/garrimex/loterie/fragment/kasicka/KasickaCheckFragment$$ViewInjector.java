/*
 * Binds the check fragment's views. It finds the required continue button, stores it as mContinue
 * and makes its debounced clicks call goToCalendar. It also makes debounced clicks on the delete
 * button call deleteColumn. reset clears only mContinue, because the delete button is never stored
 * on the target.
 */
package cz.garrimex.loterie.fragment.kasicka;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class KasickaCheckFragment$$ViewInjector<T extends KasickaCheckFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.grid_continue, "field 'mContinue' and method 'goToCalendar'");
    target.mContinue = (Button) finder.castView(view, R.id.grid_continue, "field 'mContinue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToCalendar();
        }
      });
          view = (View) finder.findRequiredView(source, R.id.grid_delete, "method 'deleteColumn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deleteColumn();
        }
      });
  }

  @Override public void reset(T target) {
    target.mContinue = null;
  }
}
