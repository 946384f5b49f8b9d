/*
 * Binds the four views that a pager column uses onto the pager adapter's own fields by id: the
 * combi grid, the talsavo grid, the deposit container and the grid label. Each view is required.
 * reset nulls all four. Because the target is the adapter itself, each injection overwrites the
 * fields bound for the previous column.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.component.GarrimexGridView;
import cz.garrimex.loterie.component.SquareGridView;

public class KasickaPagerAdapter$$ViewInjector<T extends KasickaPagerAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kasicka_combi_grid, "field 'mCombiGrid'");
    target.mCombiGrid = finder.castView(view, R.id.kasicka_combi_grid, "field 'mCombiGrid'");
    view = finder.findRequiredView(source, R.id.kasicka_talsavo_grid, "field 'mTalsavoGrid'");
    target.mTalsavoGrid = finder.castView(view, R.id.kasicka_talsavo_grid, "field 'mTalsavoGrid'");
    view = finder.findRequiredView(source, R.id.deposit_container, "field 'mDepositContainer'");
    target.mDepositContainer = finder.castView(view, R.id.deposit_container, "field 'mDepositContainer'");
    view = finder.findRequiredView(source, R.id.grid_label, "field 'mGridLabel'");
    target.mGridLabel = finder.castView(view, R.id.grid_label, "field 'mGridLabel'");
  }

  @Override public void reset(T target) {
    target.mCombiGrid = null;
    target.mTalsavoGrid = null;
    target.mDepositContainer = null;
    target.mGridLabel = null;
  }
}
