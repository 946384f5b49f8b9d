/*
 * Binds the five views of the Keno result screen to fields of a KenoNumberResultFragment, and
 * later releases them. inject looks up each view by resource id in the given source, requiring it
 * to be present, casts it to the field's type and stores it on the target. reset sets the same
 * fields back to null so the fragment keeps no references to views that are gone.
 */
package cz.garrimex.loterie.fragment.keno;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class KenoNumberResultFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.keno.KenoNumberResultFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup and cast pair names the field in its message, so a missing id or a view of the
   * wrong type fails with the field it was meant for.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.result_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.result_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.result_countdown, "field 'mCountdown'");
    target.mCountdown = finder.castView(view, R.id.result_countdown, "field 'mCountdown'");
    view = finder.findRequiredView(source, R.id.result_result_number_lable, "field 'mNumberLabel'");
    target.mNumberLabel = finder.castView(view, R.id.result_result_number_lable, "field 'mNumberLabel'");
    view = finder.findRequiredView(source, R.id.result_draw_container, "field 'mDrawContainer'");
    target.mDrawContainer = finder.castView(view, R.id.result_draw_container, "field 'mDrawContainer'");
    view = finder.findRequiredView(source, R.id.result_draw_container_2, "field 'mDrawContainer2'");
    target.mDrawContainer2 = finder.castView(view, R.id.result_draw_container_2, "field 'mDrawContainer2'");
  }

  @Override public void reset(T target) {
    target.mDate = null;
    target.mCountdown = null;
    target.mNumberLabel = null;
    target.mDrawContainer = null;
    target.mDrawContainer2 = null;
  }
}
