/*
 * Connects YesNoDialog's no and yes buttons to onNoButtonClick and onYesButtonClick through
 * debouncing listeners, so quick repeated taps produce one call. Both ids must be present in the
 * inflated view. reset has nothing to clear because no views are stored in fields.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class YesNoDialog$$ViewInjector<T extends YesNoDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_no, "method 'onNoButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onNoButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_yes, "method 'onYesButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onYesButtonClick();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
