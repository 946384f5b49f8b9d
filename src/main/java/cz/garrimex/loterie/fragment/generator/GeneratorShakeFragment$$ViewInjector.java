/*
 * Binds the shaking ImageView from the shake layout to mGeneratorShaking, throwing if the id is
 * missing or not an ImageView, and clears that field in reset.
 */
package cz.garrimex.loterie.fragment.generator;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class GeneratorShakeFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.generator.GeneratorShakeFragment>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {

		target.mGeneratorShaking = finder.castView(finder.findRequiredView(source, R.id.generator_shaking, "field 'mGeneratorShaking'"), R.id.generator_shaking, "field 'mGeneratorShaking'");
	}

	@Override
	public void reset(T target) {

		target.mGeneratorShaking = null;
	}
}
