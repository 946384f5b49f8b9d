package cz.garrimex.loterie.fragment.dialog;

import butterknife.ButterKnife;

/**
 * WarningDialog binds no views of its own; its subclasses' injectors extend this one.
 */
public class WarningDialog$$ViewInjector<T extends WarningDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override public void reset(T target) {
  }
}
