/*
 * Binds the three smiley images of the mood layout to the fragment's click methods. Each view is
 * looked up by id in the source and given a ButterKnife DebouncingOnClickListener that forwards
 * the click to the target. No fields are assigned, so reset has nothing to clear.
 */
package cz.garrimex.loterie.fragment.generator;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class GeneratorMoodFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.generator.GeneratorMoodFragment>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {

		View view16;
		// findRequiredView throws, naming the quoted method, if the layout lacks this id, so the
		// layout must contain all three images.
		view16 = finder.findRequiredView(source, R.id.gen_smiley_green_img, "method 'greenSmileyClicked'");

		// R.id.gen_smiley_green_img
		view16.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {

				target.greenSmileyClicked();
			}
		});

		View view17;
		view17 = finder.findRequiredView(source, R.id.gen_smiley_red_img, "method 'redSmileyClicked'");

		// R.id.gen_smiley_red_img
		view17.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {

				target.redSmileyClicked();
			}
		});

		View view18;
		view18 = finder.findRequiredView(source, R.id.gen_smiley_orange_img, "method 'orangeSmileyClicked'");

		// R.id.gen_smiley_orange_img
		view18.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {

				target.orangeSmileyClicked();
			}
		});

	}

	@Override
	public void reset(T target) {

	}
}
