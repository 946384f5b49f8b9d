/*
 * ButterKnife injector that binds GeneratorBirthdayFragment's birth-date field to
 * R.id.editDatePick, and sets it back to null in reset.
 */
package cz.garrimex.loterie.fragment.generator;

import android.view.View;

import cz.garrimex.loterie.R;

public class GeneratorBirthdayFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.generator.GeneratorBirthdayFragment> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, and names the field in its
    // message.
    view = finder.findRequiredView(source, R.id.editDatePick, "field 'mEdtBirthDate'");
    target.mEdtBirthDate = finder.castView(view, R.id.editDatePick, "field 'mEdtBirthDate'");
  }

  @Override public void reset(T target) {
    target.mEdtBirthDate = null;
  }
}
