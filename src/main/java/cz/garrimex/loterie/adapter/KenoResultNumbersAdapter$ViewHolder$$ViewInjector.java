/*
 * Binds the draw number label and the two number containers of a Keno result row to a
 * KenoResultNumbersAdapter.ViewHolder, and nulls those three fields on reset. Each view must exist
 * under its id and is cast to the field's widget type. The quoted description names the field in
 * the error raised when a lookup or cast fails.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class KenoResultNumbersAdapter$ViewHolder$$ViewInjector<T extends KenoResultNumbersAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.check_result_draw_number, "field 'mDrawNumber'");
    target.mDrawNumber = (TextView) finder.castView(view, R.id.check_result_draw_number, "field 'mDrawNumber'");
    view = (View) finder.findRequiredView(source, R.id.check_result_draw_container_1, "field 'mDrawContainer1'");
    target.mDrawContainer1 = (LinearLayout) finder.castView(view, R.id.check_result_draw_container_1, "field 'mDrawContainer1'");
    view = (View) finder.findRequiredView(source, R.id.check_result_draw_container_2, "field 'mDrawContainer2'");
    target.mDrawContainer2 = (LinearLayout) finder.castView(view, R.id.check_result_draw_container_2, "field 'mDrawContainer2'");
  }

  @Override public void reset(T target) {
    target.mDrawNumber = null;
    target.mDrawContainer1 = null;
    target.mDrawContainer2 = null;
  }
}
