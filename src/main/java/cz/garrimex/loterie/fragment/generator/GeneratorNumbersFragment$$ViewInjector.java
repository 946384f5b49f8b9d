/*
 * Wires the numbers layout to its fragment. The two count labels, the second-draw container and
 * the second draw's minus and plus images are stored in the fragment's fields. All four plus/minus
 * images get debounced click listeners that call the matching handler. The first count's minus and
 * plus images only get listeners, with no field. reset nulls exactly the five assigned fields, so
 * the fragment holds no views after teardown.
 */
package cz.garrimex.loterie.fragment.generator;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class GeneratorNumbersFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.generator.GeneratorNumbersFragment>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// One lookup serves both the field and the listener. The description string names both, so
		// a missing id reports which members needed it.
		view = finder.findRequiredView(source, R.id.generator_minus_2, "field 'mMinusButton2' and method 'onSecondMinusClick'");

		// R.id.generator_minus_2
		target.mMinusButton2 = finder.castView(view, R.id.generator_minus_2, "field 'mMinusButton2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {

				target.onSecondMinusClick();
			}
		});

		target.mCountText2 = finder.castView(finder.findRequiredView(source, R.id.generator_count_2, "field 'mCountText2'"), R.id.generator_count_2, "field 'mCountText2'");

		View view2;
		view2 = finder.findRequiredView(source, R.id.generator_plus_2, "field 'mPlusButton2' and method 'onSecondPlusClick'");

		// R.id.generator_plus_2
		target.mPlusButton2 = finder.castView(view2, R.id.generator_plus_2, "field 'mPlusButton2'");
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {

				target.onSecondPlusClick();
			}
		});

		target.mSecondDrawView = finder.castView(finder.findRequiredView(source, R.id.gen_second_draw, "field 'mSecondDrawView'"), R.id.gen_second_draw, "field 'mSecondDrawView'");

		target.mCountText = finder.castView(finder.findRequiredView(source, R.id.generator_count, "field 'mCountText'"), R.id.generator_count, "field 'mCountText'");

		View view11;
		// Looked up without a field, since the fragment only needs the click.
		view11 = finder.findRequiredView(source, R.id.generator_minus, "method 'onMinusClick'");

		// R.id.generator_minus
		view11.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {

				target.onMinusClick();
			}
		});

		View view12;
		view12 = finder.findRequiredView(source, R.id.generator_plus, "method 'onPlusClick'");

		// R.id.generator_plus
		view12.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {

				target.onPlusClick();
			}
		});

	}

	@Override
	public void reset(T target) {

		target.mMinusButton2 = null;
		target.mCountText2 = null;
		target.mPlusButton2 = null;
		target.mSecondDrawView = null;
		target.mCountText = null;
	}
}
