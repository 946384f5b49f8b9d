/*
 * Binds the Kasicka number-result fragment's views. The parent binder fills the shared fields
 * first; this one then looks up the afternoon and evening radio buttons and the draw container in
 * the given source, stores them on the target and routes both buttons' clicks to the fragment's
 * handlers, and reset clears the same fields.
 */
package cz.garrimex.loterie.fragment.kasicka;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.fragment.NumberResultFragment$$ViewInjector;

public class KasickaNumberResultFragment$$ViewInjector<T extends KasickaNumberResultFragment> extends NumberResultFragment$$ViewInjector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// The parent binder runs first so the inherited fields are already set when these are
		// bound.
		super.inject(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.result_afternoon, "field 'mAfternoon' and method 'OnAfternoonClick'");
		target.mAfternoon = finder.castView(view, R.id.result_afternoon, "field 'mAfternoon'");
		// The debouncing listener filters out rapid repeat clicks before it calls the handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.OnAfternoonClick();
			}
		});
		view = finder.findRequiredView(source, R.id.result_evening, "field 'mEvening' and method 'OnEveningClick'");
		target.mEvening = finder.castView(view, R.id.result_evening, "field 'mEvening'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.OnEveningClick();
			}
		});
		view = finder.findRequiredView(source, R.id.result_draw_container, "field 'mDrawContainer'");
		target.mDrawContainer = finder.castView(view, R.id.result_draw_container, "field 'mDrawContainer'");
	}

	@Override public void reset(T target) {
		// Nulling the fields drops the view references once the views are torn down.
		super.reset(target);

		target.mAfternoon = null;
		target.mEvening = null;
		target.mDrawContainer = null;
	}
}
