/*
 * Binds the banner image view from the splash layout into the target's buttonBanner field when
 * inject runs, failing if the view is missing or has the wrong type, and sets that field back to
 * null on reset.
 */
package cz.garrimex.loterie;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class SplashActivity$$ViewInjector<T extends SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageBanner, "field 'buttonBanner'");
    target.buttonBanner = finder.castView(view, R.id.imageBanner, "field 'buttonBanner'");
  }

  @Override public void reset(T target) {
    target.buttonBanner = null;
  }
}
