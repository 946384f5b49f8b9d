/*
 * Binds the two draw containers of a GarrimexMobilNumberResultsFragment on top of the bindings
 * made by the NumberResultFragment parent injector. reset clears both containers after the
 * parent's reset.
 */
package cz.garrimex.loterie.fragment.sazkamobil;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class GarrimexMobilNumberResultsFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.sazkamobil.GarrimexMobilNumberResultsFragment> extends cz.garrimex.loterie.fragment.NumberResultFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The parent binding runs first, so the inherited fields are bound as well as the Sazkamobil
    // containers.
    super.inject(finder, target, source);
    View view;
    // Both containers are required, so a layout missing either id fails here with the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.result_first_draw_container, "field 'mFirstDrawContainer'");
    target.mFirstDrawContainer = (LinearLayout) finder.castView(view, R.id.result_first_draw_container, "field 'mFirstDrawContainer'");
    view = finder.findRequiredView(source, R.id.result_second_draw_container, "field 'mSecondDrawContainer'");
    target.mSecondDrawContainer = (LinearLayout) finder.castView(view, R.id.result_second_draw_container, "field 'mSecondDrawContainer'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.mFirstDrawContainer = null;
    target.mSecondDrawContainer = null;
  }
}
