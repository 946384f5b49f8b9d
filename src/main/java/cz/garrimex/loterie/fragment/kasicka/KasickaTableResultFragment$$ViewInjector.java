/*
 * Binds the Kasicka table fragment's two row containers by id onto the target, failing if either
 * view is absent; reset nulls them again.
 */
package cz.garrimex.loterie.fragment.kasicka;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class KasickaTableResultFragment$$ViewInjector<T extends KasickaTableResultFragment> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.result_table_container, "field 'mTableContainer'");
		target.mTableContainer = finder.castView(view, R.id.result_table_container, "field 'mTableContainer'");
		view = finder.findRequiredView(source, R.id.result_combi_table_container, "field 'mCombiTableContainer'");
		target.mCombiTableContainer = finder.castView(view, R.id.result_combi_table_container, "field 'mCombiTableContainer'");
	}

	/**
	 * Drops both container references so the torn-down views are not kept.
	 */
	@Override public void reset(T target) {
		target.mTableContainer = null;
		target.mCombiTableContainer = null;
	}
}
