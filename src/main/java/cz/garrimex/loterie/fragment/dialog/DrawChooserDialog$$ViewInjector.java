/*
 * Binds a DrawChooserDialog's afternoon and evening radio buttons: inject finds each required view
 * by id in the source, casts it to RadioButton and stores it in the target, and reset nulls both
 * fields.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class DrawChooserDialog$$ViewInjector<T extends DrawChooserDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioAfternoon, "field 'mRadioAfternoon'");
    target.mRadioAfternoon = (RadioButton) finder.castView(view, R.id.radioAfternoon, "field 'mRadioAfternoon'");
    view = finder.findRequiredView(source, R.id.radioEvening, "field 'mRadioEvening'");
    target.mRadioEvening = (RadioButton) finder.castView(view, R.id.radioEvening, "field 'mRadioEvening'");
  }

  @Override public void reset(T target) {
    target.mRadioAfternoon = null;
    target.mRadioEvening = null;
  }
}
